/*
 * Runs on the Swing event thread after a withdraw submission ends, re-enabling the form and commit
 * button before disposing the dialog.
 */
package allone.ex01.client.dialog.withdraw.simple2;

class CloseDialogTask implements Runnable{
	final SendWithdrawThread thread ;
	
	CloseDialogTask(SendWithdrawThread thread){
		this.thread = thread ;
	}
	
	public void run(){
		thread.commitListener.panel.enableComponents(true) ;
		thread.commitListener.commitButton.setEnabled(true) ;
		thread.commitListener.panel.closeDialog() ;	//close this dialog.				
	}
}
