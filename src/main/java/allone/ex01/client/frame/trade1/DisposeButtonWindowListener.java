/*
 * Disposes the window that holds the button when it is clicked; the hedge panel reference is kept
 * but never read.
 */
package allone.ex01.client.frame.trade1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class DisposeButtonWindowListener implements ActionListener {

	final TradeHedgePanel hedgePanel;
	final JButton button;

	DisposeButtonWindowListener(TradeHedgePanel hedgePanel, JButton button) {
		super();
		this.hedgePanel = hedgePanel;
		this.button = button;
	}

	public void actionPerformed(ActionEvent evt) {
		// The button must already sit inside a window, because getWindowAncestor returns null
		// otherwise and this call would throw NullPointerException.
		SwingUtilities.getWindowAncestor(button).dispose();
	}

}
