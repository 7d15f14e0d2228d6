/*
 * Runnable that prints a cancellation kitchen ticket for one order. It reads the owner's printer
 * list, the lines to send and the display flags only when run() executes, not when the task is
 * built.
 */
package com.telvozo.controllers;

import com.telvozo.pos.printer.Decreaser;
import com.telvozo.pos.printer.PrinterHelper;
import com.telvozo.pos.ticket.TicketInfo;

class CancelOrderTask implements Runnable {

    final TicketInfo ticketToSend;

    CancelOrderTask(SuiviController owner, TicketInfo ticketToSend) {
        this.owner = owner;
        this.ticketToSend = ticketToSend;
    }

    @Override
    public void run() {
        Decreaser decreaser = new Decreaser(owner.dlSales,ticketToSend.getId(),"Ticket cuisine",null,ticketToSend.getNumero_order());
        new PrinterHelper().printKitchenTicketCanceld(ticketToSend, owner.printers, owner.productToSend, owner.displayNumOrder,owner.displayNameServeur,  decreaser);
    }

    private final SuiviController owner;

}
