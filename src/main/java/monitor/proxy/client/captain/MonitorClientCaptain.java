package monitor.proxy.client.captain;

import allone.proxy.probe.api.ProbeConfig;
import allone.proxy.probe.api.ProbeFacade;

import java.io.File;
import java.util.Timer;

import monitor.proxy.client.trade.task.MonitorTask;

/**
 * A monitored server's link to the monitor: reads monitor/probe.propeties under the server's
 * root, connects the probe and runs the registered checks on a timer until destroyed.
 */
public class MonitorClientCaptain {
	private String rootPath;
	private String name;
	private Timer timer;

	public MonitorClientCaptain(String rootPath, String name) {
		this.rootPath = rootPath;
		this.name = name;
	}

	/**
	 * A missing or bad probe file leaves the checks running without a monitor to report to.
	 */
	public void init() {
		timer = new Timer("MonitorClient_" + name, true);
		try {
			ProbeConfig config = ProbeConfig.load(rootPath + File.separator + "monitor");
			ProbeFacade.getInstance().connect(config);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerTask(MonitorTask task) {
		timer.schedule(task, 0, task.getPeriod());
	}

	public void destroy() {
		timer.cancel();
		ProbeFacade.getInstance().stop();
	}

	/**
	 * The server's CADTS name.
	 */
	public String getName() {
		return name;
	}

	public void sendState(String id, int flag, String description) {
		try {
			ProbeFacade.getInstance().sendState(id, flag, description);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
