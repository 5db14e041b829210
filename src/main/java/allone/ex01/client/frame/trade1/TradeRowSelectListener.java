/*
 * Toggles a trade's selection when the left button is pressed in the first view column of a
 * selectable table; the selection is stored by ticket in the underlying TradeTableModel.
 */
package allone.ex01.client.frame.trade1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class TradeRowSelectListener extends MouseAdapter {
	
	final TradeTable table;

	TradeRowSelectListener(TradeTable table) {
		super();
		this.table = table;
	}

	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e) && table.isSelectable()) {
			int column = table.columnAtPoint(e.getPoint());
			int row = table.rowAtPoint(e.getPoint());
			// Only column 0 toggles the selection; clicks elsewhere in the row change nothing, and
			// order rows are ignored below.
			if (column == 0 && row >= 0) {
				Object firstColObj = table.getModel().getValueAt(row, 0);
				if (firstColObj instanceof TTrade4CFD) {
					TTrade4CFD clickTrade = (TTrade4CFD) firstColObj;
					long ticket = clickTrade.getTicket();
					// getActualModel is cast to TradeTableModel, so this listener only works on
					// tables backed by that model; pressing the same row again flips the selection
					// back.
					TradeTableModel tradeTableModel = (TradeTableModel) table
							.getActualModel();
					// toggle selection
					tradeTableModel.setSelectedPosition(ticket,
							!tradeTableModel.isSelectedPosition(ticket));
				}
			}
		}
	}

}
