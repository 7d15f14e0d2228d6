/*
 * Holds the business identity fields read from the marque_nf table and caches the first row
 * process-wide, so later callers reuse it without querying.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicSales;

public class MarqueNFC {

    /**
     * Null until the first successful fetch; a failed fetch leaves it null so the next call
     * retries.
     */
    private static MarqueNFC marque;

    private final String company;
    private final String adresse1;
    private final String zipCode;
    private final String city;
    private final String country;
    private final String siret;
    private final String codeNAF;
    private final String intraTVA;

    public MarqueNFC(String company, String adresse1, String zipCode, String city, String country, String siret, String codeNAF, String intraTVA) {
        this.company = company;
        this.adresse1 = adresse1;
        this.zipCode = zipCode;
        this.city = city;
        this.country = country;
        this.siret = siret;
        this.codeNAF = codeNAF;
        this.intraTVA = intraTVA;
    }

    /**
     * Synchronized so concurrent first calls run a single query; once cached, the dlSales argument
     * is ignored and table changes are not seen until restart.
     */
    public static synchronized MarqueNFC fetchOrStore(DataLogicSales dlSales) throws BasicException {
        if (marque == null) {
            marque = dlSales.getMarqueNFC();
        }
        return marque;
    }

    public String getCompany() {
        return company;
    }

    public String getAdresse1() {
        return adresse1;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getSiret() {
        return siret;
    }

    public String getCodeNAF() {
        return codeNAF;
    }

    public String getIntraTVA() {
        return intraTVA;
    }
}
