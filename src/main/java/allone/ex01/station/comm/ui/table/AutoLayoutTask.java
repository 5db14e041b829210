/*
 * Runnable queued by doAutoLayout to resize a table's columns on the event thread.
 */
package allone.ex01.station.comm.ui.table;

class AutoLayoutTask implements Runnable{
	
	final JediFilterableSortTable table; 
	
	AutoLayoutTask( JediFilterableSortTable table ){
		this.table = table;
	}

	@Override
	public void run() {
		
		table.doAutoLayout();
		
	}

}
