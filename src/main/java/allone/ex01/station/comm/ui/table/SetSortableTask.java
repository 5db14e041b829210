/*
 * Runnable queued by setSortable off the event thread; run repeats that call there with the stored
 * flag.
 */
package allone.ex01.station.comm.ui.table;

class SetSortableTask implements Runnable {
	
	final boolean sortable;
	
	final JediFilterableSortTable table;
	
	SetSortableTask( JediFilterableSortTable table, boolean sortable){
		this.table = table;
		this.sortable = sortable;
	}

	@Override
	public void run() {
		
		table.setSortable(sortable);
		
	}

}
