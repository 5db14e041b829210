/*
 * Copies a reachable deposit URL for the order being edited to the system clipboard. The order's
 * URL is passed to ServerSelector.findReachableUrl. A thrown exception shows LANG1120 and a null
 * result shows LANG1052, both without copying or stopping the edit. On success the URL is copied,
 * LANG1111 is shown and editing ends.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.config.BankClientLang;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.ServerSelector;

class CopyButtonListener implements ActionListener {
	final BankOrderTableEditor editor;

	CopyButtonListener(BankOrderTableEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Nothing happens when no order has been edited yet or the order has no deposit URL.
		if(null != editor.order && null != editor.order.getDepositUrl()){

			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			String selUrl = null;
			try {
				selUrl = ServerSelector.findReachableUrl(editor.order.getDepositUrl());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(editor.copyButton),
						BankClientLang.LANG1120, "",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if(null == selUrl){
				JOptionPane.showMessageDialog(
						editor.copyButton,
						BankClientLang.LANG1052, BankClientLang.LANG1064,
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			StringSelection ss = new StringSelection(selUrl);
			clipboard.setContents(ss, null);
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(editor.copyButton),
					BankClientLang.LANG1111);
			editor.fireEditingStopped();
		}
		
	}
}
