/*
 * Background thread that checks whether the entered aeid is free and shows the outcome in the
 * register panel's result label, then re-enables the check button even if something throws.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.config.Lang;

import java.awt.Color;

import javax.swing.SwingUtilities;

class CheckAeidThread extends Thread {

	final CheckAeidListener checkAeidListener;

	CheckAeidThread(final CheckAeidListener checkAeidListener1) {
		this.checkAeidListener = checkAeidListener1;
	}

	public void run() {
		try {
			String s = "";
			final String wangWang = this.checkAeidListener.registerPanelRef
					.getAeid();

			// Blank input such as three spaces counts as empty, so it gets a prompt and no network
			// call is made.
			if (this.checkAeidListener.registerPanelRef.aeidField.getText()
					.trim().length() == 0)
				s = Lang.Description_Register_PleaseInputAeid;
			else
				try {
					if (LoginHttpClient
							.checkAeid(
									this.checkAeidListener.registerPanelRef.url,
									wangWang).isSucceed())
						s = Lang.Description_Register_AeidValid;
					else
						s = Lang.Description_Register_AeidExist;
				} catch (final Exception exception) {
					s = Lang.Description_Register_AeidCheckFailed;
					exception.printStackTrace();
				}

			// Only the valid message turns the label green; the exists, failed and input-prompt
			// messages all show red.
			if (s != null)
				if (s.equals(Lang.Description_Register_AeidValid))
					this.checkAeidListener.registerPanelRef.checkAeidResultLabel
							.setForeground(Color.GREEN);
				else
					this.checkAeidListener.registerPanelRef.checkAeidResultLabel
							.setForeground(Color.RED);

			// The text is set through invokeLater so that the label is written on the event
			// dispatch thread.
			SwingUtilities.invokeLater(new CheckAeidResultUpdater(this, s));
		} finally {
			this.checkAeidListener.registerPanelRef.checkAeidBtn
					.setEnabled(true);
		}
	}

}
