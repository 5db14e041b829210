/*
 * Re-enables the shop delivery dialog's OK button and input fields on the Swing event thread once
 * a feedback send has finished.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

class EnableComponentsTask implements Runnable {
		
	final SendMessageThread sendThread ;
	
	EnableComponentsTask(SendMessageThread sendThread){
		this.sendThread = sendThread;
	}
	
	@Override
	public void run() {
		sendThread.okListener.dialog.setComponenEnable(true);
	}
}
