/*
 * Closes the window that holds the button when the button is pressed, and does nothing else.
 */
package allone.wrtc.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Closes the window holding the template panel; nothing more is saved.
 */
class CloseActionListener implements ActionListener {
	final TemplateEditPanel panel;
	private final JButton button;

	CloseActionListener(TemplateEditPanel panel, JButton button) {
		this.panel = panel;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		// The window is found from the button rather than the panel; if the button is not inside a
		// window, nothing happens.
		Window window = SwingUtilities.getWindowAncestor(button);
		if (window != null) {
			window.dispose();
		}
	}
}
