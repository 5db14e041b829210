/*
 * Runnable that tells the panel's table model all rows changed; NewsFramePanel2 posts it with
 * SwingUtilities.invokeLater after bulk-loading cached news.
 */
package allone.ex01.client.news;

class FireDataChangedTask implements Runnable {

	final NewsFramePanel2 panel;
	
	FireDataChangedTask(NewsFramePanel2 panel){
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.tableModel.fireTableDataChanged();
	}
	
}
