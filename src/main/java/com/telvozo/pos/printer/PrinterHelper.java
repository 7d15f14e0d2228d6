package com.telvozo.pos.printer;

import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.ticket.*;
import com.telvozo.pos.util.LogToFile;

import fr.protactile.norm.beans.EnteteInfo;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class PrinterHelper {

    private static final String CUT = "\u001dV\u0001";

    public void printKitchenTickets(TicketInfo ticket, String type, List<PrinterInfo> printers, List<TicketLineInfo> lines, String table, String serveur, String note,
            boolean displayQuantity, boolean fondNoir, boolean separate, boolean displayNumOrder, boolean displayNameServeur, String status, Decreaser decreaser, String caisse) {
        String header = (displayNumOrder ? "C" + ticket.getNumero_order() + " " : "") + type.toUpperCase();
        if (fondNoir) {
            header = "\u001dB\u0001" + header + "\u001dB\u0000";
        }
        header += "\n" + status + "\n" + (displayNameServeur && serveur != null ? serveur + "\n" : "");
        for (PrinterInfo printer : printers) {
            String body = "";
            boolean found = false;
            for (TicketLineInfo line : lines) {
                String item = line.isNext() ? (separate ? "" : "--------\n") : item(line, printer.getId(), displayQuantity);
                found |= !line.isNext() && !item.isEmpty();
                body += separate && !item.isEmpty() ? header + item + CUT : item;
            }
            if (found) {
                write(printer.getPath(), separate ? body : header + body + CUT);
            }
        }
        decreaser.decrease();
    }

    public void printKitchenTicketCanceld(TicketInfo ticket, List<PrinterInfo> printers, List<TicketLineInfo> lines, boolean displayNumOrder, boolean displayNameServeur, Decreaser decreaser) {
        printKitchenTickets(ticket, ticket.getType(), printers, lines, null, null, null, true, false, false, displayNumOrder, displayNameServeur, "COMMANDE ANNULEE", decreaser, null);
    }

    public void printLabel(TicketInfo ticket, String status, List<PrinterInfo> printers, Decreaser decreaser) {
        for (PrinterInfo printer : printers) {
            String text = "";
            for (TicketLineInfo line : ticket.getLines()) {
                if (line.getPrinterLabel() == printer.getId()) {
                    text += "C" + ticket.getNumero_order() + " " + status + "\n" + line.getName() + "\n";
                    for (SupplementItemInfo ingredient : line.getListIngredientsIN()) {
                        text += ingredient.getName() + "\n";
                    }
                    text += CUT;
                }
            }
            write(printer.getPath(), text);
        }
    }

    public void printRappelTickets(int numero, TicketInfo ticket, EnteteInfo entete, long delay, Decreaser decreaser) {
        String text = entete.getHeader() + "C" + numero + " " + ticket.getType() + "\n";
        for (TicketLineInfo line : ticket.getLines()) {
            if (!line.isNext()) {
                text += line.getQuantity() + " x " + line.getName() + "\n";
            }
        }
        write(AppLocal.printer_ticket, text + "Total: " + ticket.getTotal() + "\n" + entete.getFooter() + "\n" + CUT);
    }

    private String item(TicketLineInfo line, int printerID, boolean displayQuantity) {
        String products = "";
        for (ProductTicket product : line.getListProducts()) {
            if (product.getPrinterID() == printerID) {
                products += "  " + product.getName() + "\n";
            }
        }
        if (line.getPrinterID() != printerID && products.isEmpty()) {
            return "";
        }
        return (displayQuantity ? line.getQuantity() + " x " : "") + line.getName() + "\n" + products;
    }

    private void write(String path, String text) {
        try (FileWriter out = new FileWriter(path, StandardCharsets.UTF_8, true)) {
            out.write(text);
        } catch (IOException ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
        }
    }
}
