/*
 * Forwards every action event to the stored dialog's onTimerAction, ignoring the event's source
 * and contents, so each timer tick makes exactly one call.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// timer触发 → onTimerAction
class TimerActionListener implements ActionListener {
	final PriceWarningReachedInfoDialog	dialog;

	TimerActionListener(PriceWarningReachedInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.onTimerAction();
	}
}
