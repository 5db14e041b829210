/*
 * Sortable, filterable table for the order rows; it offers no popup menu and identifies itself by
 * the key "ForeignRequestFrame".
 */
package allone.ex01.client.frame.foreign.request;

import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;

public class ForeignRequest_Table extends JediFilterableSortTable {
	private static final long serialVersionUID = 2988975598788942577L;
	
	public ForeignRequest_Table(JediActualColumnFilterableTableModel model) {
		super(model);
	}
	
	/**
	 * Returns null for every cell, whatever data or column is clicked.
	 */
	@Override
	protected JPopupMenu createPopupeMenu(Object data, String columnID,
			int row, int modelColumn) {
		return null;
	}

	@Override
	public String getTableID() {
		return "ForeignRequestFrame";
	}
}
