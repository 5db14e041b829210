/*
 * Disposes, on a click of the about panel's close button, the window that currently contains that
 * button.
 */
package allone.ex01.client.dialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Closes the window that holds the about panel.
 */
class AboutPanelCloseListener implements ActionListener {
	final AboutPanel panel;
	final JButton closeButton;

	AboutPanelCloseListener(AboutPanel panel, JButton closeButton) {
		this.panel = panel;
		this.closeButton = closeButton;
	}

	public void actionPerformed(ActionEvent e) {
		// The window is looked up anew on each click; when the button sits in no window,
		// getWindowAncestor returns null and the click does nothing.
		Window window = SwingUtilities.getWindowAncestor(closeButton);
		if (window != null) {
			window.dispose();
		}
	}
}
