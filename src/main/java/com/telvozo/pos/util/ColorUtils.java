/*
 * Normalizes any CSS colour that Color.web accepts to lowercase #rrggbb, dropping alpha; "red"
 * gives #ff0000.
 */
package com.telvozo.pos.util;

import javafx.scene.paint.Color;

public class ColorUtils {

    public static String getColor(String color) {
        Color c = Color.web(color);
        return String.format("#%02x%02x%02x", Math.round(c.getRed() * 255), Math.round(c.getGreen() * 255), Math.round(c.getBlue() * 255));
    }
}
