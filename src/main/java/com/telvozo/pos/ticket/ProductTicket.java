/*
 * A product inside a ticket line, with the printer id that decides which printer lists it under
 * that line.
 */
package com.telvozo.pos.ticket;

public class ProductTicket {

    private final String name;
    private final int printerID;

    public ProductTicket(String name, int printerID) {
        this.name = name;
        this.printerID = printerID;
    }

    public String getName() {
        return name;
    }

    public int getPrinterID() {
        return printerID;
    }
}
