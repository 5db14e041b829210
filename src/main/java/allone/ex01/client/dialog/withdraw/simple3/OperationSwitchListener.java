/*
 * Keeps the form panel's deposit/withdraw flag in step with the radio buttons; both buttons share
 * one instance of this listener.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OperationSwitchListener implements ActionListener {

	final WithdrawDialog_Simple3_Panel panel;
	
	OperationSwitchListener(WithdrawDialog_Simple3_Panel panel){
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e) {
		//just change the status
		panel.validateDepositWithdraw();
	}

}
