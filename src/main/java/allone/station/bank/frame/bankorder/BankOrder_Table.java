/*
 * Sortable, filterable table for bank orders. It offers no popup menu for any cell and identifies
 * itself to the base table with the fixed id ClientBankOrder.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import javax.swing.JPopupMenu;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

public class BankOrder_Table extends JediFilterableSortTable {

	private static final long serialVersionUID = 2988975598788942577L;

	public BankOrder_Table(JediActualColumnFilterableTableModel model) {
		super(model, true);
		
	}

	@Override
	protected JPopupMenu createPopupeMenu(Object bo, String columnID,
			int row, int column) {
		return null;
	}

	@Override
	public String getTableID() {
		return "ClientBankOrder";
	}

}
