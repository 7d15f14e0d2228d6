/*
 * Table cell for a string column of TicketInfoViewLV rows. It shows a 30x30 print icon when the
 * cell value is exactly "true" and no graphic in every other case. The owning controller is kept
 * as a field but is not read by this code.
 */
package com.telvozo.controllers;

import com.telvozo.pos.ticket.TicketInfoViewLV;
import com.telvozo.pos.util.LogToFile;

import javafx.scene.control.TableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

class PrintedCell
extends TableCell<TicketInfoViewLV, String> {

    @Override
    public void updateItem(String item, boolean empty) {
        super.updateItem(item, empty);
        // The image is loaded again on each update of a "true" cell; if loading fails, the error
        // is logged and the graphic is left as it was.
        if (item != null && "true".equals(item)) {
            try {
                Image img_logo = new Image(this.getClass().getResource("/com/telvozo/images/print-flat.png").toURI().toString(), 30.0, 30.0, false, false);
                this.setGraphic(new ImageView(img_logo));
            }
            catch (Exception ex) {
                LogToFile.log("sever", ex.getMessage(), ex);
            }
        } else {
            // The graphic must be cleared here because table cells are reused across rows; a cell
            // that once showed the icon would otherwise keep it for a non-"true" or empty row.
            this.setGraphic(null);
        }
    }

    PrintedCell(SuiviController owner) {
        super();
        this.owner = owner;
    }

    private final SuiviController owner;

}
