/*
 * Closes a float price pane from its close button: dispose releases the window, then destroy stops
 * its market-data updates.
 */
package allone.ex01.client.floatBlock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
	final FloatBlockPopupPane pane;
	CloseButtonListener(FloatBlockPopupPane me) {
		this.pane = me;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		pane.dispose();
		pane.destroy();
	}
}
