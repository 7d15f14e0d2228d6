/*
 * Marks one ticket as printed through DataLogicSales when decrease is called, logging any database
 * failure instead of throwing it.
 */
package com.telvozo.pos.printer;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.util.LogToFile;

public class Decreaser {

    private final DataLogicSales dlSales;
    private final int idTicket;

    public Decreaser(DataLogicSales dlSales, int idTicket, String type, String user, int numeroOrder) {
        this.dlSales = dlSales;
        this.idTicket = idTicket;
    }

    public void decrease() {
        try {
            dlSales.setTicketPrinted(idTicket);
        } catch (BasicException ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
        }
    }
}
