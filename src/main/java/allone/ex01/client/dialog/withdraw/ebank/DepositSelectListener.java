/*
 * Deposit radio-button handler that makes the panel refresh its withdrawal-limit label, which is
 * cleared while deposit is selected.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DepositSelectListener implements ActionListener
{
	final EbankDepoist4WithdrawPanel panel;

	DepositSelectListener(EbankDepoist4WithdrawPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.onActionPreformed();
	}
}
