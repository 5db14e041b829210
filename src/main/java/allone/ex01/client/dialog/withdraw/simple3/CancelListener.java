/*
 * Closes the withdraw form's window when its cancel button is pressed. It calls the panel's
 * closeDialog, which disposes whatever window contains the panel.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
	
	final WithdrawDialog_Simple3_Panel panel;
	
	CancelListener(WithdrawDialog_Simple3_Panel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.closeDialog();
	}

}
