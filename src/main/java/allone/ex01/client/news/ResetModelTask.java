/*
 * Runnable wrapper that calls resetModel on the given news table model when run, so the reset can
 * be queued.
 */
package allone.ex01.client.news;

class ResetModelTask implements Runnable{
	
	final NewsTableModel tableModel;
	
	ResetModelTask(NewsTableModel tableModel){
		this.tableModel = tableModel;
	}

	@Override
	public void run() {
		tableModel.resetModel();
	}
	
}
