/*
 * Closes the window that contains the given button when the button is clicked; the table reference
 * is stored but never read by the action.
 */
package allone.ex01.client.frame.trade1;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class CloseWindowListener2 implements ActionListener {
	final TradeTable table;

	final JButton button;

	CloseWindowListener2(TradeTable table, JButton cancelButton) {
		super();
		this.table = table;
		this.button = cancelButton;
	}

	public void actionPerformed(ActionEvent e) {
		Window displayFrame = SwingUtilities.getWindowAncestor(button);
		// getWindowAncestor returns null when the button is not inside a window, and then nothing
		// is disposed.
		if (displayFrame != null) {
			displayFrame.dispose();
		}
	}

}
