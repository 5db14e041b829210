package allone.ex01.client.util;

import allone.ex01.client.config.Configuration;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.ConfigManager;

final class ActionManager$6 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		String bankType = null;
		// Same fallback as showWithdrawDialog: the account's type first, then the configured
		// default, then "NULL".
		bankType = Configuration
				.getWithTypeMapValuebyKey(ConfigManager.getInstance().getAccountInfo().getWithdrawTypeKey());
		if (bankType == null) {
			bankType = Configuration.getDefaultType();
			if (bankType == null)
				bankType = "NULL";
		}
		ActionManager._showWithdrawDlg(bankType);
	}
}
