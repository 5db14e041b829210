/*
 * Asks the user to confirm a deposit or withdrawal, naming the choice from the panel's selected
 * radio button. Only on OK are the panel's inputs locked and a SubmitThread started, which
 * re-enables them afterwards; cancelling or closing the prompt changes nothing.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class ConfirmSubmitListener implements ActionListener
{
	final EbankDepoist4WithdrawPanel panel;

	ConfirmSubmitListener(EbankDepoist4WithdrawPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		int option = JOptionPane.showConfirmDialog(
				panel,
				Lang.LANG10046 + "( " + (panel.isDepoist() ? Lang.CommLabel_Deposit : Lang.CommLabel_Withdraw) + " )?", Lang.LANG10045,
				JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.INFORMATION_MESSAGE);

		if (option != JOptionPane.OK_OPTION)
			return;

		panel.setComponentEnable(false);
		SubmitThread mt = new SubmitThread(this);
		mt.start();
	}
}
