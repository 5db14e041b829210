/*
 * Closes the trade confirmation dialog when its cancel button fires; the dialog's dispose also
 * drops its quote listener.
 */
package allone.ex01.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
	
	final TradeConfirmDialog dialog;

	CancelButtonListener(TradeConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void
			actionPerformed(ActionEvent e) {
		this.dialog.dispose();
	}

}
