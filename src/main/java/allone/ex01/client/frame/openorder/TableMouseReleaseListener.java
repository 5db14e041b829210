package allone.ex01.client.frame.openorder;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/**
 * On a plain mouse release over a cell, reads that row's order from column 0 and opens editing
 * when the model column is 0, 1, 4, 5 or 6.
 */
class TableMouseReleaseListener extends MouseAdapter {
    final TOrderTable table;
    
    TableMouseReleaseListener(TOrderTable table) {
        this.table = table;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // Popup triggers are left to the table's popup menu.
        if (event.isPopupTrigger())
            return;
        int viewColumn = this.table.columnAtPoint(event
                .getPoint());
        int viewRow = this.table.rowAtPoint(event.getPoint());
        // Releases outside any cell give -1 and are ignored.
        if (viewColumn < 0 || viewRow < 0)
            return;
        int column = this.table
                .convertColumnIndexToModel(viewColumn);
        // The view row goes unchanged to table.getModel(), the sortable wrapper, and column 0
        // supplies the order.
        Object v = this.table.getModel().getValueAt(viewRow, 0);
        if (v == null)
            return;
        switch (column) {
        case 0:
        case 1:
        case 4:
        case 5:
        case 6:
            this.table.editOrder((TOrders4CFD) v);
            break;
        }

    }

}
