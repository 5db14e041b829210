/*
 * Runnable wrapper that empties the given news table model when run, so the clear can be queued.
 */
package allone.ex01.client.news;

class ClearTask implements Runnable{
	
	final NewsTableModel tableModel;
	
	ClearTask(NewsTableModel tableModel){
		this.tableModel = tableModel;
	}

	@Override
	public void run() {
		tableModel.clear();
	}
	
}
