/*
 * Immutable holder of one ingredient name loaded for a product.
 */
package com.telvozo.pos.ticket;

public class SupplementItemInfo {

    private final String name;

    public SupplementItemInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
