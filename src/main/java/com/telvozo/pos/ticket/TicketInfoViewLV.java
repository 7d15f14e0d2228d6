/*
 * Read-only table row for a ticket: its id, its order number, and its printed flag as text, which
 * PropertyValueFactory reads through getPrinted for the printed column.
 */
package com.telvozo.pos.ticket;

public class TicketInfoViewLV {

    private final int id;
    private final int numero_order;
    private final String printed;

    public TicketInfoViewLV(int id, int numero_order, String printed) {
        this.id = id;
        this.numero_order = numero_order;
        this.printed = printed;
    }

    public int getId() {
        return id;
    }

    public int getNumero_order() {
        return numero_order;
    }

    public String getPrinted() {
        return printed;
    }
}
