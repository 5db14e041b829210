/*
 * Closes whichever top-level window holds the given button when the button is clicked.
 */
package allone.ex01.client.frame.trade1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class CloseWindowListener
	implements ActionListener
{
	CloseWindowListener(TradesBatchHandlePanel tradesBatchHandlePanel, JButton button)
	{
		panel = tradesBatchHandlePanel;
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// getWindowAncestor walks up from the button to its enclosing window, and dispose releases
		// that window.
		SwingUtilities.getWindowAncestor(button).dispose();
	}

	final JButton button;
	final TradesBatchHandlePanel panel;
}
