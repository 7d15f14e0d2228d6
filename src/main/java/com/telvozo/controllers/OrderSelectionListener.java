/*
 * Copies a Boolean property change onto one order's selected flag, then asks the owning controller
 * to rebuild its orders, so prepareOrders already sees the new selection.
 */
package com.telvozo.controllers;

import com.telvozo.pos.ticket.TicketInfoViewLivre;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class OrderSelectionListener implements ChangeListener<Boolean> {

    @Override
    public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val) {
        this.order.setSelectd(new_val);
        this.owner.prepareOrders();
    }

    OrderSelectionListener(SuiviController owner, TicketInfoViewLivre order) {
        this.owner = owner;
        this.order = order;
    }

    private final SuiviController owner;
    final TicketInfoViewLivre order;

}
