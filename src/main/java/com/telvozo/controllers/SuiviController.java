/*
 * Runs the order-follow-up screen: initialize, called after FXML injection, reads two display
 * options, loads printers and every ticket into the table, and wires the cell factories and cancel
 * button. prepareOrders recounts the selected rows into the label. Cancelling stores the chosen
 * ticket's lines in productToSend and hands the ticket to CancelOrderTask on a separate thread.
 */
package com.telvozo.controllers;

import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.forms.JRootApp;
import com.telvozo.pos.ticket.*;
import com.telvozo.pos.util.LogToFile;

import java.util.List;
import java.util.concurrent.Executors;

import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.*;
import javafx.scene.control.cell.PropertyValueFactory;

public class SuiviController {

    @FXML
    TableView<TicketInfoViewLV> table_orders;

    @FXML
    TableColumn<TicketInfoViewLV, CheckBox> column_select;

    @FXML
    TableColumn<TicketInfoViewLV, String> column_printed;

    @FXML
    Label label_selected;

    @FXML
    Button btn_cancel;

    DataLogicSales dlSales;
    List<PrinterInfo> printers;
    List<TicketLineInfo> productToSend;
    boolean displayNumOrder;
    boolean displayNameServeur;

    public void initialize(JRootApp m_App) throws Exception {
        // Only the exact value "yes" turns the server name on, so absent means off; the order
        // number below stays on unless set to exactly "no".
        displayNameServeur = "yes".equals(m_App.getProperties().getProperty("display.nameServeur"));
        displayNumOrder = !"no".equals(m_App.getProperties().getProperty("display.numberOrder"));
        dlSales = (DataLogicSales) m_App.getBean("com.telvozo.dao.DataLogicSales");
        printers = dlSales.getPrinters();
        table_orders.getItems().setAll(dlSales.getTicketsViewLV());
        column_printed.setCellValueFactory(new PropertyValueFactory<>("printed"));
        column_printed.setCellFactory(column -> new PrintedCell(this));
        // A fresh CheckBox is made each time the cell value is requested, labelled e.g. "C12" for
        // order 12; the cast holds because getTicketsViewLV fills the table only with
        // TicketInfoViewLivre rows.
        column_select.setCellValueFactory(cell -> {
            TicketInfoViewLivre order = (TicketInfoViewLivre) cell.getValue();
            CheckBox box = new CheckBox("C" + order.getNumero_order());
            box.setSelected(order.isSelectd());
            box.selectedProperty().addListener(new OrderSelectionListener(this, order));
            return new SimpleObjectProperty<>(box);
        });
        btn_cancel.setOnAction(event -> {
            try {
                // With no row selected, the null selection throws here and the catch below logs it
                // instead of failing the click.
                TicketInfo ticket = dlSales.getTicket(table_orders.getSelectionModel().getSelectedItem().getId());
                productToSend = ticket.getLines();
                Executors.newSingleThreadExecutor().execute(new CancelOrderTask(this, ticket));
            } catch (Exception ex) {
                LogToFile.log("sever", ex.getMessage(), ex);
            }
        });
    }

    void prepareOrders() {
        // Example: two rows with one flagged selected gives "1 commande(s) sélectionnée(s)".
        long count = table_orders.getItems().stream().filter(order -> ((TicketInfoViewLivre) order).isSelectd()).count();
        label_selected.setText(count + " commande(s) sélectionnée(s)");
    }
}
