/*
 * On a mouse release that is not a popup trigger, finds the cell under the pointer. It then passes
 * the row's object from model column 0, together with the clicked column's ID, to the table's
 * overloaded clickTable for trades or orders.
 */
package allone.ex01.client.frame.trade1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class TradeCellClickListener extends MouseAdapter {
	
	final TradeTable table;

	TradeCellClickListener(TradeTable table) {
		super();
		this.table = table;
	}

	public void mouseReleased(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			int col = table.columnAtPoint(e.getPoint());
			int row = table.rowAtPoint(e.getPoint());
			if (col >= 0 && row >= 0) {
				String colID = table.getColumnID(col);
				// The row's object is always read from model column 0, whichever column was
				// clicked; rows holding any other type are ignored.
				Object firstColObject = table.getModel().getValueAt(row, 0);
				if (firstColObject instanceof TTrade4CFD) {
					TTrade4CFD clickTrade = (TTrade4CFD) firstColObject;
					table.clickTable(clickTrade, colID);
				} else if (firstColObject instanceof TOrders4CFD) {
					TOrders4CFD clickOrder = (TOrders4CFD) firstColObject;
					table.clickTable(clickOrder, colID);
				}
			}
		}
	}

}
