/*
 * Withdraw radio-button handler that makes the panel compute and show the current withdrawable
 * maximum next to the amount field.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WithdrawSelectListener implements ActionListener
{
	final EbankDepoist4WithdrawPanel panel;

	WithdrawSelectListener(EbankDepoist4WithdrawPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.onActionPreformed();
	}
}
