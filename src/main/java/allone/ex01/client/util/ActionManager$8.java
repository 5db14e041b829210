package allone.ex01.client.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class ActionManager$8 extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Shows the price-warning dialog on a later event-dispatch cycle.
		SwingUtilities.invokeLater(new PriceWarningDialogTask(this));
	}
}
