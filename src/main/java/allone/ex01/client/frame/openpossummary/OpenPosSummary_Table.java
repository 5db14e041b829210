/*
 * Filterable, sortable table for the rows of the open-position summary, with a fixed table ID and
 * no popup menu for any cell.
 */
package allone.ex01.client.frame.openpossummary;

import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import javax.swing.JPopupMenu;

public class OpenPosSummary_Table extends JediFilterableSortTable {

	private static final long serialVersionUID = 2988975598788942577L;

	public OpenPosSummary_Table(JediActualColumnFilterableTableModel dataModel) {
		super(dataModel);
	}

	/**
	 * The model looks up allowed columns under "Table_openpossuummary", which uses this same
	 * spelling.
	 */
	@Override public String getTableID() {
		return "openpossuummary";
	}

	@Override protected JPopupMenu createPopupeMenu(Object data,
			String columnIdentifier, int row, int column) {
		return null;
	}

}
