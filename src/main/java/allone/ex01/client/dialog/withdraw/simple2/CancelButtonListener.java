/*
 * Closes the withdraw dialog when cancel is pressed, by disposing the window that holds the panel,
 * without sending anything.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener{
	final WithdrawDialog_Simple2_Panel panel ;
	
	CancelButtonListener(WithdrawDialog_Simple2_Panel panel){
		this.panel = panel ;
	}
	
	public void actionPerformed(ActionEvent evt){
		//comm cancel operation
		panel.closeDialog() ;
	}
}
