/*
 * Runs on the event thread after a submission finishes. It re-enables the form fields and the
 * commit button, then disposes the dialog, so the reused dialog is editable when next shown.
 */
package allone.ex01.client.dialog.withdraw.simple3;

/**
 * 用来开启被禁止的组件（因为线程不适合直接操作GUI组件）
 */
class EnableAfterSendRunnable implements Runnable {

	final SendWithdrawThread sender;
	
	EnableAfterSendRunnable(SendWithdrawThread sender){
		this.sender = sender;
	}
	
	public void run() {
		sender.commitListener.panel.enableComponents(true);
		sender.commitListener.button.setEnabled(true);
		sender.commitListener.panel.closeDialog();
	}

}
