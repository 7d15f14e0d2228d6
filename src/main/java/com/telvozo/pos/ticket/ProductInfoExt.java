/*
 * Immutable pair read from a product's columns 3 and 4: the printer id and the label printer id.
 */
package com.telvozo.pos.ticket;

public class ProductInfoExt {

    private final int printerID;
    private final int printerLabel;

    public ProductInfoExt(int printerID, int printerLabel) {
        this.printerID = printerID;
        this.printerLabel = printerLabel;
    }

    public int getPrinterID() {
        return printerID;
    }

    public int getPrinterLabel() {
        return printerLabel;
    }
}
