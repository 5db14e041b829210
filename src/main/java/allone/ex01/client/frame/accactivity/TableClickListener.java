/*
 * Opens the edit dialog when a mouse release that is not a popup trigger lands on an order row in
 * model column 0, 4, 5 or 6. By the model's headers, these columns are instrument, order price,
 * IFD limit price and IFD stop price. The listener reads the order from column 0 of the table's
 * model and passes it to AccActivityTable.editOrder, which checks tradability.
 */
package allone.ex01.client.frame.accactivity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

class TableClickListener extends MouseAdapter {

    final AccActivityTable table;

    TableClickListener(AccActivityTable table) {
        super();
        this.table = table;
    }

    public void mouseReleased(MouseEvent e) {
        // Popup-trigger releases are left to the context menu.
        if (e.isPopupTrigger()) {
            return;
        }
        int mouseColIndex = this.table.columnAtPoint(e.getPoint());
        int mouseRowIndex = this.table.rowAtPoint(e.getPoint());
        // A release outside any cell gets -1 from columnAtPoint or rowAtPoint and is ignored.
        if (mouseColIndex < 0 || mouseRowIndex < 0) {
            return;
        }
        int colIndex = this.table.convertColumnIndexToModel(mouseColIndex);
        Object order = this.table.getModel().getValueAt(
                mouseRowIndex, 0);
        if (order == null) {
            return;
        }
        switch (colIndex) {
        case 0:
        case 4:
        case 5:
        case 6:
            this.table.editOrder((TOrders4CFD) order);
            break;

        default:
            break;
        }
    }
}
