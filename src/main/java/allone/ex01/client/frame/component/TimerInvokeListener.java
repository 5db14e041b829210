/*
 * ActionListener that forwards every action event to the close panel's onTimerInvoke, ignoring the
 * event itself.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerInvokeListener implements ActionListener {

	final ClosePositionPanel panel;

	TimerInvokeListener(ClosePositionPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.onTimerInvoke();
	}

}
