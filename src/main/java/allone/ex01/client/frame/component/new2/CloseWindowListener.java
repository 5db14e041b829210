/*
 * Closes whichever window holds the given edit-position panel when an action fires, and does
 * nothing if the panel is not inside a window yet.
 */
package allone.ex01.client.frame.component.new2;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseWindowListener implements ActionListener {

	CloseWindowListener(EditPositionPanel pane) {
		this.panel = pane;
	}

	final EditPositionPanel panel;

	@Override
	public void actionPerformed(ActionEvent evt) {

		Window window = SwingUtilities.getWindowAncestor(panel);
		if (window != null) {
			window.dispose();
		}

	}

}
