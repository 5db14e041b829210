/*
 * Cancel-button handler that asks the deposit/withdraw panel to close its window, which also
 * unregisters the panel from data-change notifications.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
{
	final EbankDepoist4WithdrawPanel panel;

	CancelListener(EbankDepoist4WithdrawPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.closeWindow();
	}
}
