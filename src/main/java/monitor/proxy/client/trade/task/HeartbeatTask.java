package monitor.proxy.client.trade.task;

import allone.probe.comm.basicdata.jediv7.ProbeFlags;

import monitor.proxy.client.captain.MonitorClientCaptain;

/**
 * Tells the monitor every 10 s that the server is alive, under the server's CADTS name.
 */
public class HeartbeatTask extends MonitorTask {
	private MonitorClientCaptain client;

	public HeartbeatTask(MonitorClientCaptain client) {
		super(10000);
		this.client = client;
	}

	public void run() {
		client.sendState(client.getName(), ProbeFlags.ON, "alive");
	}
}
