package allone.ex01.client.frame.openorder;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * Rebuilds the order table's popup for the row stored in popupMenuRowIndex. Only when column 0 of
 * that row holds an order does it add the edit, instrument-info and chart actions. Edit is enabled
 * only when CommDataUtil.isTradable accepts the order's instrument.
 */
class OrderPopupMenuCustomizer implements PopupMenuCustomizer2 {
    final TOrderTable table;
    
    OrderPopupMenuCustomizer(TOrderTable table) {
        this.table = table;
    }

    @Override
    public void customize(JPopupMenu popup) {
        // Clearing first stops entries from piling up across openings; rows without an order leave
        // the popup empty.
        popup.removeAll();
        Object v = this.table.sortableModel.getValueAt(
                this.table.popupMenuRowIndex, 0);
        if (v instanceof TOrders4CFD) {
            TOrders4CFD order = (TOrders4CFD) v;
            String instrument = order.getInstrument();
            boolean enabled = CommDataUtil.isTradable(InstrumentRegistry.getInstance()
                    .findInstrument(instrument));
            table.editOrderAction.setEnabled(enabled);
            popup.add(table.editOrderAction);
            popup.add(table.instruInfoAction);
            popup.add(table.chartAction);
        }
    }
}
