/*
 * Closes the window that contains the given button when the action fires, looking the window up
 * from the button rather than holding a reference to it.
 */
package allone.ex01.client.frame.openpos;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class CloseWindowAction implements ActionListener
{

	final JButton		button;
	final TTradeTable	table;

	CloseWindowAction(final TTradeTable tTradeTable, final JButton btn)
	{
		this.table = tTradeTable;
		this.button = btn;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The window is resolved at event time, so the action works in whichever window the button
		// sits; null means the button is not in one.
		Window w = SwingUtilities.getWindowAncestor(button);
		if (w != null)
		{
			w.dispose();
		}
	}

}
