/*
 * Runnable queued by setSortable from other threads to apply the stored flag on the event dispatch
 * thread.
 */
package allone.station.bank.ui.table;

class TableSortableTask implements Runnable {
	final JediFilterableSortTable table;
	final boolean sortable;

	TableSortableTask(JediFilterableSortTable table, boolean sortable) {
		this.table = table;
		this.sortable = sortable;
	}

	@Override
	public void run() {
		table.setSortable(sortable);
	}
}
