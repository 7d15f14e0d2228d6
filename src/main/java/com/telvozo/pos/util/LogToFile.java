/*
 * Appends a level line and a stack trace to telvozo.log, one caller at a time; write failures go
 * to standard error.
 */
package com.telvozo.pos.util;

import java.io.*;

public class LogToFile {

    public static synchronized void log(String level, String message, Throwable ex) {
        try (PrintWriter out = new PrintWriter(new FileWriter("telvozo.log", true))) {
            out.println(level + ": " + message);
            ex.printStackTrace(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
