/*
 * Runnable wrapper that reapplies the table model's filter when run, so the filter pass can be
 * queued.
 */
package allone.ex01.client.news;

class FilterTask implements Runnable{
	
	final NewsTableModel tableModel;
	
	FilterTask(NewsTableModel tableModel){
		this.tableModel = tableModel;
	}

	@Override
	public void run() {
		tableModel.doFilter();
	}
	
}
