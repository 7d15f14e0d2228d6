/*
 * Static settings that JRootApp fills at startup; ticketBorne is set only when a ticket id is
 * passed at launch.
 */
package com.telvozo.pos.forms;

import com.telvozo.pos.ticket.TicketInfo;

public class AppLocal {

    public static String color_borne;
    public static String type_borne;
    public static String header;
    public static String footer;
    public static String printer_ticket;
    public static TicketInfo ticketBorne;
}
