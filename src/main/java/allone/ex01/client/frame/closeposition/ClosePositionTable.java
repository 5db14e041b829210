/*
 * Sortable, filterable table of closed positions that saves its settings under the id
 * "closedposition". createPopupeMenu returns null for every cell, so the table has no context
 * menu.
 */
package allone.ex01.client.frame.closeposition;

import allone.ex01.client.config.ui.ConfigurableFilterableSortTable;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.TSettled4CFD;

import unnamed.OrderColumns;

public class ClosePositionTable extends ConfigurableFilterableSortTable implements OrderColumns {
	
	public ClosePositionTable(JediActualColumnFilterableTableModel model) {
		super(model);
	}
	
	@Override
	public String getTableID() {
		return "closedposition";
	}
	
	@Override
	protected JPopupMenu createPopupeMenu(Object row, String tag,
			int columnIndex, int rowIndex) {
		return null;
	}
}
