/*
 * Handles the edit-order commit action: when the valid-time type equals "O" (ignoring case) it
 * validates the cancel date, records the order's instrument as a recent trade, and then queues an
 * EditOrderSubmitTask with invokeLater, which runs the field checks and the send.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.model.OrderValidTimeConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

class EditOrderActionListener implements ActionListener {

	final EditOrderPanel panel;

	EditOrderActionListener(EditOrderPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (OrderValidTimeConfig.getInstance().getValidTimeType()
				.equalsIgnoreCase("O")) {
			panel.cancelDatePicker.validateSelectedDate();
		}
		JEDIUIUtil.addRecentTradeRecord(
				panel.order.getInstrument(),
				new Date(), false);
		SwingUtilities.invokeLater(new EditOrderSubmitTask(this));
	}
}
