/*
 * Runnable that clears the given order-activity table model when it is run.
 */
package allone.ex01.client.frame.accactivity;

class AccActivityResetTask implements Runnable {
	final AccActivityTableModel model;
	
	AccActivityResetTask(AccActivityTableModel model){
		this.model=model;
	}

	public void run() {
		model.resetModel();
	}
}
