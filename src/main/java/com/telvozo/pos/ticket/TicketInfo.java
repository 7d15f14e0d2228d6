/*
 * A ticket's header values plus a mutable list of lines that DataLogicSales.getTicket fills after
 * construction.
 */
package com.telvozo.pos.ticket;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketInfo {

    private final int id;
    private final int numero_order;
    private final String type;
    private final Date date;
    private double total;
    private final List<TicketLineInfo> lines = new ArrayList<>();

    public TicketInfo(int id, int numero_order, String type, Date date, double total) {
        this.id = id;
        this.numero_order = numero_order;
        this.type = type;
        this.date = date;
        this.total = total;
    }

    public int getId() {
        return id;
    }

    public int getNumero_order() {
        return numero_order;
    }

    public String getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Returns the live list, not a copy, so callers that add lines change this ticket.
     */
    public List<TicketLineInfo> getLines() {
        return lines;
    }

    public int getLinesCount() {
        return lines.size();
    }

    @Override
    public TicketInfo clone() {
        TicketInfo ticket = new TicketInfo(id, numero_order, type, date, total);
        ticket.lines.addAll(lines);
        return ticket;
    }
}
