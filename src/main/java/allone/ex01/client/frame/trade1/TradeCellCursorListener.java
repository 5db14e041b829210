/*
 * Updates the table cursor as the mouse moves: over a trade or order cell the table picks a cursor
 * from the column ID, and anywhere else the default cursor is restored.
 */
package allone.ex01.client.frame.trade1;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class TradeCellCursorListener extends MouseMotionAdapter {
	
	final TradeTable table;

	TradeCellCursorListener(TradeTable table) {
		super();
		this.table = table;
	}

	public void mouseMoved(MouseEvent e) {
		int col = table.columnAtPoint(e.getPoint());
		int row = table.rowAtPoint(e.getPoint());
		// Unlike the click listener, this reads the cell under the pointer rather than column 0,
		// so the cursor depends on what that particular cell holds.
		Object valueObj = table.getValueAt(row, col);
		String colID = table.getColumnID(col);
		if (valueObj instanceof TTrade4CFD) {
			table.setCursor_Trade(colID);
		} else if (valueObj instanceof TOrders4CFD) {
			table.setCursor_Order(colID);
		} else {
			table.setCursor(Cursor.getDefaultCursor());
		}
	}
}
