/*
 * Controller for the screen shown after a kiosk order is placed. initialize colours and fills the
 * order-number message, reads the print options from the app properties, and starts kitchen,
 * receipt and label printing for a clone of the current kiosk ticket, each job on its own
 * single-thread executor. After five seconds it returns to the kiosk screen. The kitchen job fills
 * printers, productToSend and productLater, and the label job fills printersLabel; both jobs work
 * on the lines of the same cloned ticket at the same time, with no fixed order between them.
 */
package com.telvozo.controllers.borne;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.JRootApp;
import com.telvozo.pos.printer.Decreaser;
import com.telvozo.pos.printer.PrinterHelper;
import com.telvozo.pos.ticket.MarqueNFC;
import com.telvozo.pos.ticket.PrinterInfo;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.ProductTicket;
import com.telvozo.pos.ticket.SupplementItemInfo;
import com.telvozo.pos.ticket.TicketInfo;
import com.telvozo.pos.ticket.TicketLineInfo;
import com.telvozo.pos.util.ColorUtils;
import com.telvozo.pos.util.LogToFile;

import fr.protactile.norm.beans.EnteteInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

public class MessageCBController {

    @FXML
    GridPane main_pane;

    @FXML
    Label num_order;

    @FXML
    Label text_message;

    /**
     * Hex colour derived from AppLocal.color_borne, used as the pane background and as the text
     * colour of both labels.
     */
    private String color_hex;
    private DataLogicSales dlSales;
    /**
     * Kitchen printers for the current ticket, each at most once by id; rebuilt by
     * prepareTicketCuisine.
     */
    private List<PrinterInfo> printers;
    /**
     * Label printers for the current ticket, each at most once by id; rebuilt by prepareLabel.
     */
    protected List<PrinterInfo> printersLabel;
    /**
     * Lines sent to the kitchen printers, including blank placeholders for "next" lines; sortLines
     * may cut it down to dine-in copies.
     */
    private List<TicketLineInfo> productToSend;
    /**
     * Filled by sortLines with copies of the take-away lines when a dine-in order also holds
     * take-away items.
     */
    private List<TicketLineInfo> productLater;

    /**
     * Print options set in initialize from the app properties and passed unchanged to
     * printKitchenTickets.
     */
    private boolean printFond;
    private boolean isSeparate;
    private boolean displayNumOrder;
    private boolean displayQuantity;
    private boolean displayNameServeur;

    private Timer m_timer;

    /**
     * Expects the FXML fields to be injected and AppLocal.ticketBorne to be set; it uses the
     * ticket's number and type for the label and clones it for printing.
     */
    public void initialize(JRootApp m_App) throws BasicException {

        color_hex =  ColorUtils.getColor(AppLocal.color_borne);

        main_pane.setStyle("-fx-background-color: " + color_hex + ";");
        num_order.setStyle("-fx-text-fill: " + color_hex + ";");
        text_message.setStyle("-fx-text-fill: " + color_hex + ";");

        // Any kiosk type other than "horizontal" gets the larger text class.
        if (AppLocal.type_borne.equals("horizontal")){

            num_order.getStyleClass().add("text-size-20");
            text_message.getStyleClass().add("text-size-20");

        }
        else{

            num_order.getStyleClass().add("text-size-30");
            text_message.getStyleClass().add("text-size-30");

        }

        // For order number 12 of type "sur place", the label reads "Votre Numéro Commande", then
        // "C12", then "SUR PLACE" on three lines.
        num_order.setText("Votre Numéro Commande \n C" + AppLocal.ticketBorne.getNumero_order() + "\n" + AppLocal.ticketBorne.getType().toUpperCase());

        //option
        displayNameServeur = m_App.getProperties().getProperty("display.nameServeur") != null
                && "yes".equals(m_App.getProperties().getProperty("display.nameServeur"));

        // Unlike the yes-only flags around it, this one is on by default: a missing key or any
        // value other than "no" shows the order number.
        displayNumOrder = m_App.getProperties().getProperty("display.numberOrder") == null
                || !"no".equals(m_App.getProperties().getProperty("display.numberOrder"));

        printFond = m_App.getProperties().getProperty("print.fondNoir") != null
                && "yes".equals(m_App.getProperties().getProperty("print.fondNoir"));

        isSeparate = m_App.getProperties().getProperty("separate.option") != null
                && "yes".equals(m_App.getProperties().getProperty("separate.option"));

        // Inverted key: only deactive.quantity set to "yes" hides quantities; a missing key or any
        // other value keeps them.
        displayQuantity = m_App.getProperties().getProperty("deactive.quantity") == null
                || !"yes".equals(m_App.getProperties().getProperty("deactive.quantity"));

        // The lists and dlSales must exist before the print jobs below start, because the jobs
        // read and fill them.
        printers = new ArrayList<>();
        printersLabel = new ArrayList<>();
        productToSend = new ArrayList<>();
        productLater = new ArrayList<>();

        dlSales = (DataLogicSales) m_App.getBean("com.telvozo.dao.DataLogicSales");

        // The three jobs receive this clone rather than AppLocal.ticketBorne itself.
        TicketInfo ticketToSend = AppLocal.ticketBorne.clone();

         // Each call only submits work to a new executor and returns, so printing continues after
         // initialize has finished.
         printKitchen(ticketToSend);
        printTicketCaisse(ticketToSend);
        printLabel(ticketToSend);

        // The timer fires once after 5000 ms on its own thread; Platform.runLater moves showBorne
        // onto the JavaFX thread, where screen changes have to happen.
        m_timer = new Timer();
       m_timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {

                         m_App.showBorne();

                    }
                });
            }
        }, 5000);

    }

    /**
     * For each line not flagged as next, this loads the product and its ingredients and attaches
     * the ingredients to the line. If the product has a label printer other than -1, it stores
     * that printer on the line and adds the printer once by id; two lines both using printer 3
     * yield a single entry. A failure is logged and skips only the rest of that line.
     */
    private void prepareLabel(TicketInfo ticket) {
        PrinterInfo printerTmp;
        ProductInfoExt productTmp;
        List<SupplementItemInfo> ingrediens;

        printersLabel.clear();

        for (TicketLineInfo line : ticket.getLines()) {
            if (!line.isNext()) {
                try {
                    productTmp = dlSales.getProductInfoById(line.getProductID());

                    ingrediens = dlSales.getIngredientsByProducts(line.getProductID());
                    line.setListIngredientsIN(ingrediens);

                    if (productTmp!= null && productTmp.getPrinterLabel() != -1) {
                        line.setPrinterLabel(productTmp.getPrinterLabel());
                        printerTmp = dlSales.getPrinterByID(productTmp.getPrinterLabel());

                        int found = -1;

                        // A linear scan; found stays -1 only when no collected printer has the
                        // same id.
                        for (PrinterInfo printer : printersLabel) {
                            if (printer.getId() == printerTmp.getId()) {
                                found = 1;
                            }
                        }
                        if (found == -1) {
                            printersLabel.add(printerTmp);
                        }
                    }
                } catch (Exception ex) {
                    LogToFile.log("sever", ex.getMessage(), ex);
                }

            }

        }

    }

    /**
     * Runs prepareLabel and then prints labels marked "EN ATTENTE" to the collected printers, all
     * on a new background thread; print errors are logged.
     */
    private void printLabel(TicketInfo ticket) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {

            @Override
            public void run() {

                prepareLabel(ticket);

                PrinterHelper printer = new PrinterHelper();
                Decreaser decreaser = new Decreaser(dlSales,ticket.getId(),"Etiquette",null,ticket.getNumero_order());

                try {
                    printer.printLabel(ticket, "EN ATTENTE", printersLabel, decreaser);
                } catch (Exception ex) {
                    LogToFile.log("sever", ex.getMessage(), ex);
                }

            }

        });

    }

    /**
     * Rebuilds the kitchen printer list and the lines to send. Lines flagged as diver are left out
     * completely. A line flagged as next becomes a blank placeholder, so its position still shows
     * in the output. A menu line is sent if any sub-product or the menu product itself has a
     * printer. A plain line is sent only if its product has a printer other than -1.
     */
    private void prepareTicketCuisine(TicketInfo ticket) {
        PrinterInfo printerTmp;
        ProductInfoExt productTmp;
        printers.clear();
        productToSend.clear();
        productLater.clear();
        for (TicketLineInfo line : ticket.getLines()) {

            if (!line.isDiver()) {

                if (!line.isNext()) {

                    if (line.isMenu()) {

                        boolean sendProduct = false;
                        try {
                            // Sub-product printers are collected even when the menu product has
                            // none.
                            for (ProductTicket product : line.getListProducts()) {

                                if (product.getPrinterID() != -1) {

                                    sendProduct = true;
                                    printerTmp = dlSales.getPrinterByID(product.getPrinterID());
                                    int found = -1;

                                    for (PrinterInfo printer : printers) {
                                        if (printer.getId() == printerTmp.getId()) {
                                            found = 1;
                                        }
                                    }

                                    if (found == -1) {
                                        printers.add(printerTmp);
                                    }

                                }

                            }
                            // Only the menu product's own printer is stored on the line;
                            // sub-product printers are only added to the list.
                            productTmp = dlSales.getProductInfoById(line.getProductID());
                            if (productTmp.getPrinterID() != -1) {
                                sendProduct = true;
                                line.setPrinterID(productTmp.getPrinterID());
                                printerTmp = dlSales.getPrinterByID(productTmp.getPrinterID());

                                int found = -1;

                                for (PrinterInfo printer : printers) {
                                    if (printer.getId() == printerTmp.getId()) {
                                        found = 1;
                                    }
                                }

                                if (found == -1) {
                                    printers.add(printerTmp);
                                }

                            }

                            // A menu line is added once, however many of its sub-products target
                            // printers.
                            if (sendProduct) {
                                productToSend.add(line);
                            }
                        } catch (Exception ex) {
                            // A failure here drops the menu line, but any printers already added
                            // for it stay in the list.
                            LogToFile.log("sever", ex.getMessage(), ex);
                        }
                    } else {
                        try {
                            productTmp = dlSales.getProductInfoById(line.getProductID());
                            if (productTmp.getPrinterID() != -1) {
                                line.setPrinterID(productTmp.getPrinterID());
                                productToSend.add(line);
                                printerTmp = dlSales.getPrinterByID(productTmp.getPrinterID());

                                int found = -1;

                                for (PrinterInfo printer : printers) {
                                    if (printer.getId() == printerTmp.getId()) {
                                        found = 1;
                                    }
                                }

                                if (found == -1) {
                                    printers.add(printerTmp);
                                }
                            }
                        } catch (Exception ex) {
                            LogToFile.log("sever", ex.getMessage(), ex);
                        }
                    }

                } else {

                    // A fresh empty line carries only the next flag, standing in for the held-back
                    // line.
                    TicketLineInfo linePrevious = new TicketLineInfo();
                    linePrevious.setNext(true);
                    productToSend.add(linePrevious);
                }

            }

        }
    }

    /**
     * The order matters: sortLines reads productToSend, so it must run after prepareTicketCuisine
     * has filled it; printing then uses the possibly reduced list, with the "commande payée"
     * caption.
     */
    private void printKitchen(TicketInfo ticket) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {

            @Override
            public void run() {

                prepareTicketCuisine(ticket);

                PrinterHelper printer = new PrinterHelper();
                Decreaser decreaser = new Decreaser(dlSales,ticket.getId(),"Ticket cuisine",null,ticket.getNumero_order());

                sortLines(ticket);

                printer.printKitchenTickets(ticket, ticket.getType(), printers, productToSend, null, null, null, displayQuantity, printFond, isSeparate, displayNumOrder, displayNameServeur, "commande payée", decreaser, null);
            }

        });

    }

    /**
     * Builds the receipt header from the stored company details (MarqueNFC) with a "pending"
     * status and prints the order receipt on a new background thread; any failure is logged.
     */
    private void printTicketCaisse(TicketInfo ticket) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {

            @Override
            public void run() {

                try {
                    ticket.setTotal(ticket.getTotal());

                    MarqueNFC marqueNF = MarqueNFC.fetchOrStore(dlSales);

                    EnteteInfo entetTicket = new EnteteInfo("", "0", "5.0.15", 0, marqueNF.getCompany(), marqueNF.getAdresse1(), marqueNF.getZipCode(), marqueNF.getCity(), marqueNF.getCountry(), marqueNF.getSiret(), marqueNF.getCodeNAF(), marqueNF.getIntraTVA(),
                            ticket.getDate(), "Commande", ticket.getLinesCount(), ticket.getId(), AppLocal.header, AppLocal.footer, "pending", "");

                    PrinterHelper printer = new PrinterHelper();

                    Decreaser decreaser = new Decreaser(dlSales,ticket.getId(),"Commande",null,ticket.getNumero_order());

                    printer.printRappelTickets(ticket.getNumero_order(), ticket, entetTicket, 0L, decreaser);

                } catch (Exception ex) {
                    LogToFile.log("sever", ex.getMessage(), ex);
                }

            }

        });

    }

    /**
     * Splits lines only for a "Sur Place" ticket that has at least one line served "A Emporter".
     * For dine-in lines [burger, fries "A Emporter"], productToSend becomes [burger copy] and
     * productLater gets [fries copy]. For any other ticket type, or when no line is take-away,
     * productToSend is left as it was.
     */
    private void sortLines(TicketInfo ticket) {

        List<TicketLineInfo> linesSP = new ArrayList<>();

        boolean printLater = ticket.getType().equals("Sur Place");

        if (printLater) {
            int found_take_away = -1;
            for (TicketLineInfo line : productToSend) {

                if (line.getPlace_served() != null && line.getPlace_served().equals("A Emporter")) {
                    found_take_away = 1;
                    break;
                }

            }
            if (found_take_away == -1) {
                printLater = false;
            }
        }

        if (printLater) {
            for (TicketLineInfo line : productToSend) {

                TicketLineInfo newLine = new TicketLineInfo(line);
                newLine.setPrinterID(line.getPrinterID());

                if (line.getPlace_served() != null && line.getPlace_served().equals("A Emporter")) {
                    productLater.add(newLine);
                } else {

                    linesSP.add(newLine);
                }

            }

            // The list is refilled in place, so the same object is the one later passed to
            // printKitchenTickets.
            productToSend.clear();
            productToSend.addAll(linesSP);
        }

    }

}
