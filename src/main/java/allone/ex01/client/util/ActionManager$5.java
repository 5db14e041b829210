package allone.ex01.client.util;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.TradeDataCache;

final class ActionManager$5 extends AbstractAction {
	private static final long serialVersionUID = 3212834419252960072L;

	@Override
	public void actionPerformed(ActionEvent e) {
		String url = "";
		OtherClientConfig otherConfig = TradeDataCache
				.getClientConfig(DBClientConfig
						.getHandbookRoot(ClientLanguageCaptain
								.getCurrentLocale()));
		// No handbook config exists for the current locale, so the action shows an error and
		// stops.
		if (otherConfig == null) {
			JOptionPane
					.showMessageDialog(
							(Component) e.getSource(),
							Lang.Error_HandbookRootCfgNotFound,
							Lang.CommLabel_Handbook,
							JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A failure reading the link and a blank link both show the same error. The browser opens
		// only for a non-blank URL.
		try {
			url = otherConfig.getLink();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog((Component) e.getSource(),
					Lang.Error_HandbookRootCfgLose,
					Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
			return;
		}
		// Trimmed, so a link made only of whitespace counts as missing.
		if (url.trim().length() == 0) {
			JOptionPane.showMessageDialog((Component) e.getSource(),
					Lang.Error_HandbookRootCfgLose,
					Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			return;
		}
		BrowserLauncher.launchBrowserWindow(url, Lang.Menu_Help_Book);
	}
}
