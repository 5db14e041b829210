/*
 * Starts a WithdrawLinkThread when deposit is pressed, so closing the chooser and opening the link
 * run off the event thread.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DepositButtonListener implements ActionListener{
	
	final WithdrawDialog_Simple2_MainPanel panel ;
	
	DepositButtonListener(WithdrawDialog_Simple2_MainPanel panel){
		this.panel = panel ;
	}
	
	public void actionPerformed(ActionEvent evt){
		new WithdrawLinkThread(this).start();
	}
	
}
