/*
 * Opens the order's deposit URL through UrlLauncher after resolving it with
 * ServerSelector.findReachableUrl, then ends the table edit. A lookup exception shows LANG1120 and
 * a null result shows LANG1052; both return without opening anything and leave the editor active.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.config.BankClientLang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.ServerSelector;
import unnamed.UrlLauncher;

class LinkButtonListener implements ActionListener {

	final BankOrderTableEditor editor;

	LinkButtonListener(BankOrderTableEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Does nothing if the editor holds no order or the order's deposit URL is null.
		if (null != editor.order && null != editor.order.getDepositUrl()) {
			String selUrl = null;
			try {
				selUrl = ServerSelector.findReachableUrl(editor.order
						.getDepositUrl());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(editor.linkButton),
						BankClientLang.LANG1120, "",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			if (null == selUrl) {
				JOptionPane.showMessageDialog(
						editor.linkButton,
						BankClientLang.LANG1052, BankClientLang.LANG1064,
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			UrlLauncher.open(selUrl);
			editor.fireEditingStopped();
		}
	}
}
