/*
 * Routes the confirm dialog's OK click to one of three trade actions, chosen by flags set when the
 * dialog was built.
 */
package allone.ex01.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
	
	final TradeConfirmDialog dialog;

	OkButtonListener(TradeConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void
			actionPerformed(ActionEvent e) {
		// Opening takes priority over isN. When closing, isN picks the multi-order close and
		// otherwise the single-ticket close runs.
		if (dialog.isOpenPosition) {
			dialog.openPositionFun();
		} else {
			if (dialog.isN) {
				dialog.closePosition_n_Fun();
			} else {
				dialog.closePosition_1_Fun();
			}
		}
	}

}
