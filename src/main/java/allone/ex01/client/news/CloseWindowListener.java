/*
 * Button handler that disposes the window currently holding the given button, found at click time
 * by walking up the button's ancestors.
 */
package allone.ex01.client.news;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class CloseWindowListener implements ActionListener {
	final NewsMessagePanel messagePanel;
	final JButton button;

	CloseWindowListener(NewsMessagePanel messagePanel, JButton jButton) {
		this.messagePanel = messagePanel;
		this.button = jButton;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SwingUtilities.getWindowAncestor(button).dispose();
	}
}
