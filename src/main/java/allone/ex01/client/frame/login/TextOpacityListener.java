package allone.ex01.client.frame.login;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Keeps the field opaque exactly while it holds text, so the format hint behind an empty field
 * shows through.
 */
class TextOpacityListener implements DocumentListener {

	final RegisterPanel registerPanelRef;
	final JTextField textField;

	TextOpacityListener(final RegisterPanel registerPanel, final JTextField field) {
		this.registerPanelRef = registerPanel;
		this.textField = field;
	}

	public void changedUpdate(final DocumentEvent e) {
	}

	public void insertUpdate(final DocumentEvent e) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				textField.setOpaque(textField.getText().length() != 0);
				textField.repaint();
			}
		});
	}

	public void removeUpdate(final DocumentEvent e) {
		insertUpdate(e);
	}

}
