/*
 * Provides data access over one shared JDBC connection: each public method builds a SQL string,
 * runs it through query and maps rows by column position, so results depend on each table's column
 * order. getTicket assembles a ticket with its lines and each line's products through nested
 * queries, and SQL or mapping failures surface as BasicException.
 */
package com.telvozo.dao;

import com.telvozo.basic.BasicException;
import com.telvozo.pos.ticket.*;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;

public class DataLogicSales {

    /**
     * Maps the current result-set row to one object; anything it throws is wrapped by query.
     */
    private interface Row<T> {
        T map(ResultSet rs) throws Exception;
    }

    private static final Row<PrinterInfo> PRINTER = rs -> new PrinterInfo(rs.getInt(1), rs.getString(2));

    private final Connection connection;

    public DataLogicSales(Connection connection) {
        this.connection = connection;
    }

    /**
     * Opens and closes a Statement per call; execute returns false for an UPDATE, so the row
     * mapper is never touched and null is accepted there. Returns an empty list when no row
     * matches.
     */
    private <T> List<T> query(String sql, Row<T> row) throws BasicException {
        List<T> list = new ArrayList<>();
        try (Statement statement = connection.createStatement()) {
            if (statement.execute(sql)) {
                ResultSet rs = statement.getResultSet();
                while (rs.next()) {
                    list.add(row.map(rs));
                }
            }
        } catch (Exception ex) {
            throw new BasicException(ex);
        }
        return list;
    }

    public ProductInfoExt getProductInfoById(int id) throws BasicException {
        // Columns 3 and 4 become the printer and label ids; with no matching product, get(0)
        // throws IndexOutOfBoundsException, which is not wrapped as BasicException.
        return query("SELECT * FROM products WHERE id = " + id, rs -> new ProductInfoExt(rs.getInt(3), rs.getInt(4))).get(0);
    }

    public List<SupplementItemInfo> getIngredientsByProducts(int id) throws BasicException {
        return query("SELECT name FROM ingredients WHERE product_id = " + id, rs -> new SupplementItemInfo(rs.getString(1)));
    }

    public PrinterInfo getPrinterByID(int id) throws BasicException {
        return query("SELECT * FROM printers WHERE id = " + id, PRINTER).get(0);
    }

    public List<PrinterInfo> getPrinters() throws BasicException {
        return query("SELECT * FROM printers", PRINTER);
    }

    public TicketInfo getTicket(int id) throws BasicException {
        TicketInfo ticket = query("SELECT * FROM tickets WHERE id = " + id, rs -> new TicketInfo(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getTimestamp(4), rs.getDouble(5))).get(0);
        // Column 1, the line id, is read only to fetch that line's products through a second query
        // while the outer result set is still open.
        ticket.getLines().addAll(query("SELECT l.id, product_id, name, quantity, place_served, menu, next, diver, printer_id FROM ticketlines l"
                + " LEFT JOIN products p ON p.id = product_id WHERE ticket_id = " + id + " ORDER BY l.id", rs -> {
            TicketLineInfo line = new TicketLineInfo(rs.getInt(2), rs.getString(3), rs.getInt(4), rs.getString(5), rs.getBoolean(6), rs.getBoolean(7), rs.getBoolean(8), rs.getInt(9));
            line.getListProducts().addAll(query("SELECT name, printer_id FROM ticketline_products JOIN products ON id = product_id WHERE line_id = " + rs.getInt(1),
                    product -> new ProductTicket(product.getString(1), product.getInt(2))));
            return line;
        }));
        return ticket;
    }

    public List<TicketInfoViewLivre> getTicketsViewLV() throws BasicException {
        // Column 6 becomes the text "true" or "false" shown in the printed column.
        return query("SELECT * FROM tickets", rs -> new TicketInfoViewLivre(rs.getInt(1), rs.getInt(2), String.valueOf(rs.getBoolean(6))));
    }

    public void setTicketPrinted(int id) throws BasicException {
        query("UPDATE tickets SET printed = TRUE WHERE id = " + id, null);
    }

    public MarqueNFC getMarqueNFC() throws BasicException {
        return query("SELECT * FROM marque_nf", rs -> new MarqueNFC(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
                rs.getString(5), rs.getString(6), rs.getString(7), rs.getString(8))).get(0);
    }
}
