/*
 * Refreshes the login frame's language when the combo box reports an item event for the item that
 * is now selected, and skips the event for the deselected item.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LanguageSelectListener implements ItemListener {

	final AlloneLoginFrame loginFrameRef;

	LanguageSelectListener(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void itemStateChanged(final ItemEvent e) {
		if (this.loginFrameRef.languageComboBox.getSelectedItem().equals(
				e.getItem()))
			this.loginFrameRef.refreshLang();
	}

}
