package allone.ex01.client.frame.component;

/**
 * Runnable that calls refreshOrderInfo on the given panel; exceptions reach whoever runs it.
 */
class OrderInfoRefreshTask implements Runnable{
	
	final EditOrderPanel editOrderPanel;
	OrderInfoRefreshTask(EditOrderPanel editOrderPanel){
		this.editOrderPanel = editOrderPanel;
	}
	
	@Override
	public void run() {
		editOrderPanel.refreshOrderInfo();
	}
}
