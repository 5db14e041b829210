package allone.ex01.client.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class ActionManager$9 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Opens the dialog on a later event-dispatch cycle instead of inside this event.
		SwingUtilities.invokeLater(new OptionTradeDialogTask2(this));
	}
}
