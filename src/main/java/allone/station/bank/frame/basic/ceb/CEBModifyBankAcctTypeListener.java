/*
 * Reacts to a selection in the modify panel's account type combo box. It shows the business
 * licence and registration number rows only when the selected type equals AT00.
 */
package allone.station.bank.frame.basic.ceb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CEBModifyBankAcctTypeListener implements ActionListener {
	final CEBModifyPanel modifyPanel;

	CEBModifyBankAcctTypeListener(CEBModifyPanel modifyPanel) {
		this.modifyPanel = modifyPanel;
	}

	public void actionPerformed(ActionEvent e) {
		this.modifyPanel.dolayout(this.modifyPanel.getBankAcctType().equals(
				"AT00"));
	}
}
