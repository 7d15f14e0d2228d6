/*
 * Immutable pair of a printer id and the file path that output for that printer is appended to.
 */
package com.telvozo.pos.ticket;

public class PrinterInfo {

    private final int id;
    private final String path;

    public PrinterInfo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
