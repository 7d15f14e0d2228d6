/*
 * Builds the printed header block for a receipt from the business identity, custom header text,
 * date and document type, and keeps the footer as given.
 */
package fr.protactile.norm.beans;

import java.util.Date;

public class EnteteInfo {

    private final String header;
    private final String footer;

    public EnteteInfo(String signature, String caisse, String version, int reprint, String company, String adresse1, String zipCode, String city, String country,
            String siret, String codeNAF, String intraTVA, Date date, String typeDocument, int linesCount, int idTicket, String header, String footer, String status, String note) {
        // Example: zipCode 75001, city Paris and country France give the line "75001 Paris
        // France"; the date is appended through its toString.
        this.header = company + "\n" + adresse1 + "\n" + zipCode + " " + city + " " + country + "\nSIRET " + siret + "\nNAF " + codeNAF + "\nTVA " + intraTVA
                + "\n" + header + "\n" + date + "\n" + typeDocument + "\n";
        this.footer = footer;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }
}
