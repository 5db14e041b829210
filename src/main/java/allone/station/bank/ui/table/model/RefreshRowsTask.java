/*
 * Runnable that reruns refreshTableData on the event dispatch thread for one row index, or for all
 * rows when the index is negative.
 */
package allone.station.bank.ui.table.model;

class RefreshRowsTask implements Runnable {

	final int row;
	final JediActualColumnFilterableTableModel model;
	
	RefreshRowsTask(JediActualColumnFilterableTableModel model, int row) {
		this.model = model;
		this.row = row;
	}
	
	@Override
	public void run() {

		model.refreshTableData(row);
	}

}
