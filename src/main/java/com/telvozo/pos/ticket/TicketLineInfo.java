/*
 * One ticket line: product, quantity, where it is served, flags, the printer that shows it, and
 * the products nested under it. Lines from DataLogicSales.getTicket come through the 8-argument
 * constructor, which leaves printerLabel at -1 and ingredients null until their setters run.
 */
package com.telvozo.pos.ticket;

import java.util.ArrayList;
import java.util.List;

public class TicketLineInfo {

    private int productID;
    private String name;
    private int quantity;
    private String place_served;
    private boolean menu;
    private boolean next;
    private boolean diver;
    /**
     * Both printer ids start at -1, which the no-argument constructor keeps.
     */
    private int printerID = -1;
    private int printerLabel = -1;
    private final List<ProductTicket> listProducts = new ArrayList<>();
    private List<SupplementItemInfo> listIngredientsIN;

    public TicketLineInfo() {
    }

    /**
     * Copies into a new product list holding the same product objects, but shares the ingredient
     * list itself with the source line.
     */
    public TicketLineInfo(TicketLineInfo line) {
        this(line.productID, line.name, line.quantity, line.place_served, line.menu, line.next, line.diver, line.printerID);
        listProducts.addAll(line.listProducts);
        printerLabel = line.printerLabel;
        listIngredientsIN = line.listIngredientsIN;
    }

    public TicketLineInfo(int productID, String name, int quantity, String place_served, boolean menu, boolean next, boolean diver, int printerID) {
        this.productID = productID;
        this.name = name;
        this.quantity = quantity;
        this.place_served = place_served;
        this.menu = menu;
        this.next = next;
        this.diver = diver;
        this.printerID = printerID;
    }

    public int getProductID() {
        return productID;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPlace_served() {
        return place_served;
    }

    public boolean isMenu() {
        return menu;
    }

    /**
     * PrinterHelper prints a line flagged next as a dashed separator, or as nothing when tickets
     * are separated, instead of as an item.
     */
    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public boolean isDiver() {
        return diver;
    }

    public int getPrinterID() {
        return printerID;
    }

    public void setPrinterID(int printerID) {
        this.printerID = printerID;
    }

    public int getPrinterLabel() {
        return printerLabel;
    }

    public void setPrinterLabel(int printerLabel) {
        this.printerLabel = printerLabel;
    }

    public List<ProductTicket> getListProducts() {
        return listProducts;
    }

    /**
     * Null until setListIngredientsIN is called, so iterating the result needs it set first.
     */
    public List<SupplementItemInfo> getListIngredientsIN() {
        return listIngredientsIN;
    }

    public void setListIngredientsIN(List<SupplementItemInfo> listIngredientsIN) {
        this.listIngredientsIN = listIngredientsIN;
    }
}
