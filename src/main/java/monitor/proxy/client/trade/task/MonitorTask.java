package monitor.proxy.client.trade.task;

import java.util.TimerTask;

/**
 * A check that a MonitorClientCaptain runs again and again, every period ms.
 */
public abstract class MonitorTask extends TimerTask {
	private long period;

	protected MonitorTask(long period) {
		this.period = period;
	}

	public long getPeriod() {
		return period;
	}
}
