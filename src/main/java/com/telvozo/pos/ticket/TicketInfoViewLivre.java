/*
 * Adds a mutable selection flag to a ticket row; it starts false, and SuiviController counts the
 * rows where it is set.
 */
package com.telvozo.pos.ticket;

public class TicketInfoViewLivre extends TicketInfoViewLV {

    private boolean selectd;

    public TicketInfoViewLivre(int id, int numero_order, String printed) {
        super(id, numero_order, printed);
    }

    public boolean isSelectd() {
        return selectd;
    }

    public void setSelectd(boolean selectd) {
        this.selectd = selectd;
    }
}
