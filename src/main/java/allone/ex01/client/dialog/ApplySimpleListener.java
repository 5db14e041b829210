/*
 * Opens the bank configuration entry stored under the Simple key in a browser when the button
 * fires, or shows an error over the owning confirm dialog if no entry is configured.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.withdraw.ebank.ConfigKeys;
import allone.ex01.client.util.BrowserLauncher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import unnamed.BankConfig;

class ApplySimpleListener implements ActionListener
{
	final UnSignConfirmDialog dialog;

	ApplySimpleListener(UnSignConfirmDialog dialog)
	{
		this.dialog = dialog;
	}
	public void actionPerformed(ActionEvent e)
	{
		String entry = BankConfig.getInstance().getEntryText(ConfigKeys.SIMPLE_KEY);
		// A null entry means there is nothing to open, so the error is shown and the browser is
		// never launched.
		if (entry == null)
		{
			JOptionPane.showMessageDialog(dialog,
				Lang.LANG10012, "", JOptionPane.ERROR_MESSAGE);
			return;
		}

		BrowserLauncher.launchBrowser(entry);
	}
}
