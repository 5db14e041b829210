/*
 * Starts a monitor server on a free port and writes a probe settings file naming that port into a
 * temporary server root. A captain is built on that root, and two tasks are registered with it: a
 * heartbeat task and a database check whose connection is always null. The test waits for one
 * report from each task and compares them as a set, since their order is not fixed. Everything is
 * torn down in the finally block even when the comparison fails.
 */
package monitor.proxy.client.captain;

import static org.junit.Assert.assertEquals;

import allone.probe.comm.basicdata.MoniteData_State;
import allone.probe.comm.basicdata.jediv7.ProbeFlags;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import monitor.comm.db.conn.DBConnectionInterface;
import monitor.proxy.client.trade.task.DBTask;
import monitor.proxy.client.trade.task.HeartbeatTask;

import org.junit.Test;

import standin.monitor.MonitorServer;

/**
 * The probe reads monitor/probe.propeties under the server's root, links to the monitor named there
 * and reports its heartbeat and database checks.
 */
public class MonitorClientCaptainTest {

	@Test(timeout = 20000)
	public void checksReachTheMonitorNamedInTheProbeSettings() throws Exception {
		final BlockingQueue reports = new LinkedBlockingQueue();
		// Port 0 lets the server pick a free port, which getPort reports. Each report is reduced
		// to one line of probe name, server type, id and flag.
		MonitorServer monitor = new MonitorServer(0) {
			protected void report(Object probeName, Object report) {
				MoniteData_State state = (MoniteData_State) report;
				reports.add(probeName + " " + state.getServerType() + " " + state.getId() + " " + state.getFlag());
			}
		};
		new Thread(monitor).start();
		File root = Files.createTempDirectory("probe").toFile();
		File dir = new File(root, "monitor");
		dir.mkdirs();
		// The file name is spelled as the captain looks it up under the root's monitor directory.
		FileWriter w = new FileWriter(new File(dir, "probe.propeties"));
		// SystemID and ServiceID give the probe name EX02_BS seen in the expected reports, and
		// ServiceType gives BANK.
		w.write("IpAddress=127.0.0.1\nPort=" + monitor.getPort() + "\nSystemID=EX02\nServiceType=BANK\nServiceID=BS\n");
		w.close();

		MonitorClientCaptain captain = new MonitorClientCaptain(root.getPath(), "EX02-BS");
		captain.init();
		try {
			captain.registerTask(new HeartbeatTask(captain));
			// With no connection the database check reports its id as OFF, while the heartbeat
			// reports the captain's own id as ON.
			captain.registerTask(new DBTask(10, "DB_STATUS_EX02_BS", new DBConnectionInterface() {
				public Connection getConnection() {
					return null;
				}
			}, captain));
			Set got = new HashSet();
			// Each poll waits up to ten seconds; a missed report yields null and fails the
			// comparison.
			got.add(reports.poll(10, TimeUnit.SECONDS));
			got.add(reports.poll(10, TimeUnit.SECONDS));
			Set expected = new HashSet();
			expected.add("EX02_BS BANK EX02-BS " + ProbeFlags.ON);
			expected.add("EX02_BS BANK DB_STATUS_EX02_BS " + ProbeFlags.OFF);
			assertEquals(expected, got);
		} finally {
			// Stops the captain before the monitor, then removes the file and directories
			// innermost first, since File.delete removes only empty directories.
			captain.destroy();
			monitor.close();
			new File(dir, "probe.propeties").delete();
			dir.delete();
			root.delete();
		}
	}
}
