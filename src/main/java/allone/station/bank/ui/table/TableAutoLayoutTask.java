/*
 * Runnable queued by doAutoLayout to run it again on the event dispatch thread.
 */
package allone.station.bank.ui.table;

class TableAutoLayoutTask implements Runnable {
	final JediFilterableSortTable table;

	TableAutoLayoutTask(JediFilterableSortTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		table.doAutoLayout();
	}

}
