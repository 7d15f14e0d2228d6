/*
 * Starts the application: init loads telvozo.properties, copies settings into AppLocal and opens
 * the single JDBC connection, then start picks the screen from the launch arguments. getBean
 * builds data-access objects around that connection, so it needs init to have run first.
 */
package com.telvozo.pos.forms;

import com.telvozo.basic.BasicException;
import com.telvozo.controllers.SuiviController;
import com.telvozo.controllers.borne.MessageCBController;
import com.telvozo.dao.DataLogicSales;

import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.Properties;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class JRootApp extends Application {

    private final Properties properties = new Properties();
    private Connection connection;
    private Stage stage;

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void init() throws Exception {
        try (FileReader reader = new FileReader("telvozo.properties")) {
            properties.load(reader);
        }
        AppLocal.color_borne = properties.getProperty("color.borne");
        AppLocal.type_borne = properties.getProperty("type.borne");
        // Header and footer default to empty text; the other settings stay null when absent.
        AppLocal.header = properties.getProperty("ticket.header", "");
        AppLocal.footer = properties.getProperty("ticket.footer", "");
        AppLocal.printer_ticket = properties.getProperty("printer.ticket");
        connection = DriverManager.getConnection(properties.getProperty("db.url"));
    }

    @Override
    public void start(Stage stage) throws Exception {
        this.stage = stage;
        List<String> args = getParameters().getRaw();
        // No argument opens the follow-up screen; otherwise the first argument is parsed as a
        // ticket id and stored before the kiosk view loads, and a non-numeric value throws
        // NumberFormatException.
        if (args.isEmpty()) {
            this.<SuiviController>show("/com/telvozo/fxml/Suivi.fxml").initialize(this);
        } else {
            AppLocal.ticketBorne = ((DataLogicSales) getBean("com.telvozo.dao.DataLogicSales")).getTicket(Integer.parseInt(args.get(0)));
            this.<MessageCBController>show("/com/telvozo/fxml/borne/MessageCB.fxml").initialize(this);
        }
        stage.show();
    }

    @Override
    public void stop() {
        System.exit(0);
    }

    public Properties getProperties() {
        return properties;
    }

    public Object getBean(String className) throws BasicException {
        try {
            // Each call builds a new instance; the class needs a public constructor taking a
            // Connection, and failures, including constructor exceptions, become BasicException.
            return Class.forName(className).getConstructor(Connection.class).newInstance(connection);
        } catch (ReflectiveOperationException ex) {
            throw new BasicException(ex);
        }
    }

    public void showBorne() {
        // Needs start to have set a scene first, since it replaces that scene's content with an
        // empty Group.
        stage.getScene().setRoot(new Group());
    }

    private <T> T show(String view) throws Exception {
        FXMLLoader loader = new FXMLLoader(getClass().getResource(view));
        stage.setScene(new Scene(loader.load()));
        // The controller type is chosen by the caller and unchecked, so a mismatch shows only as
        // ClassCastException at the call site.
        return loader.getController();
    }
}
