package allone.ex01.client.frame.component.new1;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseWindowListener implements ActionListener {

	final EditPositionPanel panel;

	CloseWindowListener(EditPositionPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// This is a listener executed in the dispatcher thread,it is always
		// valid if the window isn't null;
		Window w = SwingUtilities.getWindowAncestor(panel);
		// getWindowAncestor returns null while the panel is not inside a window, and then nothing
		// is closed.
		if (w != null)
			w.dispose();
	}

}
