/*
 * Each time the timer fires, calls the panel's onChangeDepositWithdraw on the timer's own thread.
 */
package allone.station.bank.frame.basic;

import java.util.TimerTask;

class DepositWithdrawTimerTask extends TimerTask {
	final DefaultDWPanel panel;

	DepositWithdrawTimerTask(DefaultDWPanel panel) {
		super();
		this.panel = panel;
	}

	public void run() {
		panel.onChangeDepositWithdraw();
	}
}
