/*
 * Rebuilds AccActivityTable's context menu on each call. It empties the menu and reads the popup
 * row's value from column 0 of the sortable model. Only for an order does it add the edit,
 * instrument-info and chart actions, enabling edit only when the instrument is tradable. The
 * actions are shared table fields, so the enabled state set here stays on editOrderAction until
 * the next call.
 */
package allone.ex01.client.frame.accactivity;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * <code>AccActivityTable</code> performs customization over JPopupMenu.<br>
 * 
 */
class TablePopupMenuCustomizer implements PopupMenuCustomizer2 {

    /**
     * The table this popup menu belongs to.
     */
    final AccActivityTable table;

    /**
     * @param table
     */
    TablePopupMenuCustomizer(AccActivityTable table) {
        this.table = table;
    }

    /**
     * @see allone.ex01.client.frame.component.PopupMenuCustomizer2#customize(javax.swing.JPopupMenu)
     */
    public void customize(JPopupMenu menu) {
        // Because the menu is emptied first, a row that holds no order ends up with an empty menu.
        menu.removeAll();
        Object lsModel = this.table.sortableModel.getValueAt(
                this.table.popupMenuRowIndex, 0);
       
        if (lsModel instanceof TOrders4CFD) {
            String instrument = ((TOrders4CFD) lsModel).getInstrument();
            boolean editOrderEnabled = CommDataUtil.isTradable(InstrumentRegistry.getInstance()
                    .findInstrument(instrument));
            // The disabled action still appears in the menu, so a non-tradable order shows the
            // edit entry but it cannot be chosen.
            this.table.editOrderAction.setEnabled(editOrderEnabled);
            menu.add(this.table.editOrderAction);
            menu.add(this.table.instruInfoAction);
            menu.add(this.table.chartAction);
        }
    }
}
