package com.telvozo.controllers;

import com.telvozo.controllers.borne.MessageCBController;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.JRootApp;

import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Label;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SuiviAndBorneTest {

    @Test
    public void printsTheBorneOrderThenFollowsAndCancelsIt() throws Exception {
        for (String printer : new String[] {"p1", "p3", "p4", "ticket"}) {
            Files.deleteIfExists(Path.of(printer));
        }
        try (FileWriter out = new FileWriter("telvozo.properties")) {
            out.write("db.url=jdbc:h2:mem:t;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\\\;RUNSCRIPT FROM 'classpath:data.sql'\n"
                    + "color.borne=red\ntype.borne=vertical\nticket.header=Hello\nprinter.ticket=ticket\n");
        }
        JRootApp app = new JRootApp();
        app.init();
        AppLocal.ticketBorne = ((DataLogicSales) app.getBean("com.telvozo.dao.DataLogicSales")).getTicket(1);
        Platform.startup(() -> { });
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/com/telvozo/fxml/borne/MessageCB.fxml"));
        loader.load();
        ((MessageCBController) loader.getController()).initialize(app);
        assertEquals("Votre Numéro Commande \n C12\nSUR PLACE", ((Label) loader.getNamespace().get("num_order")).getText());
        Thread.sleep(1000);
        String kitchen = "C12 SUR PLACE\ncommande payée\n1 x Menu\n  Burger\n2 x Burger\n\u001dV\u0001";
        assertEquals(kitchen, Files.readString(Path.of("p1")));
        assertEquals("C12 EN ATTENTE\nBurger\nSteak\nSalade\n\u001dV\u0001", Files.readString(Path.of("p3")));
        assertEquals("Telvozo\nRue\n75001 Paris France\nSIRET S1\nNAF N1\nTVA T1\nHello\n2026-01-01 12:00:00.0\nCommande\nC12 Sur Place\n"
                + "1 x Menu\n2 x Burger\n1 x Glace\n1 x Pain\nTotal: 14.5\n\n\u001dV\u0001", Files.readString(Path.of("ticket")));

        loader = new FXMLLoader(getClass().getResource("/com/telvozo/fxml/Suivi.fxml"));
        loader.load();
        SuiviController suivi = loader.getController();
        suivi.initialize(app);
        for (int row = 0; row < 2; row++) {
            PrintedCell cell = (PrintedCell) suivi.column_printed.getCellFactory().call(null);
            cell.updateItem(suivi.column_printed.getCellData(row), false);
            assertEquals(row == 0, cell.getGraphic() != null);
        }
        suivi.column_select.getCellData(1).setSelected(true);
        assertEquals("1 commande(s) sélectionnée(s)", suivi.label_selected.getText());
        suivi.table_orders.getSelectionModel().select(0);
        suivi.btn_cancel.fire();
        Thread.sleep(1000);
        assertEquals(kitchen + kitchen.replace("commande payée", "COMMANDE ANNULEE").replace("Burger\n\u001d", "Burger\n1 x Glace\n\u001d"),
                Files.readString(Path.of("p1")));
        assertEquals(false, Files.exists(Path.of("p4")));
    }
}
