/*
 * Runnable that replays a model's _doUpdateTable, with its layout flag, on the event dispatch
 * thread when an update starts on another thread.
 */
package allone.station.bank.ui.table.model;

class UpdateTableTask implements Runnable {

	final boolean autoLayout;
	final JediActualColumnFilterableTableModel model;
	
	UpdateTableTask(JediActualColumnFilterableTableModel model, boolean autoLayout) {
		this.model = model;
		this.autoLayout = autoLayout;
	}
	
	@Override
	public void run() {

		model._doUpdateTable(autoLayout);
	}

}
