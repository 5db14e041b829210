/*
 * Ties a table for open positions to its OpenPositionPanel, held in mp, and reports the fixed
 * table ID "openposition" to its TradeTable base.
 */
package allone.ex01.client.frame.trade1;

import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

@SuppressWarnings("serial")
class OpenPositionTable extends TradeTable {
	final OpenPositionPanel mp;
	
	OpenPositionTable(OpenPositionPanel mp, JediActualColumnFilterableTableModel tablemodel, boolean b, boolean c) {
    	super(tablemodel, b, c);
    	this.mp = mp;
    }

	@Override
	public String getTableID() {
		return "openposition";
	}
}
