package com.telvozo.controllers;

import com.telvozo.pos.printer.Decreaser;
import com.telvozo.pos.printer.PrinterHelper;
import com.telvozo.pos.ticket.TicketInfo;

class SuiviControllerClosure26x4 implements Runnable {

    final TicketInfo ticketToSend;

    SuiviControllerClosure26x4(SuiviController$26 owner, TicketInfo ticketToSend) {
        this.owner = owner;
        this.ticketToSend = ticketToSend;
    }

    @Override
    public void run() {
        Decreaser decreaser = new Decreaser(owner.this$0.dlSales,ticketToSend.getId(),"Ticket cuisine",null,ticketToSend.getNumero_order());
        new PrinterHelper().printKitchenTicketCanceld(ticketToSend, owner.this$0.printers, owner.this$0.productToSend, owner.this$0.displayNumOrder,owner.this$0.displayNameServeur,  decreaser);
    }

    private final SuiviController$26 owner;

}
