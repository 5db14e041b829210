package allone.ex01.client.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class ActionManager$10 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Opens the dialog on a later event-dispatch cycle, after this event completes.
		SwingUtilities.invokeLater(new OptionTradeDialogTask1(this));
	}
}
