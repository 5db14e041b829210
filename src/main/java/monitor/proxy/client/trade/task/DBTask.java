package monitor.proxy.client.trade.task;

import allone.probe.comm.basicdata.jediv7.ProbeFlags;

import java.sql.Connection;

import monitor.comm.db.conn.DBConnectionInterface;
import monitor.proxy.client.captain.MonitorClientCaptain;

/**
 * Every interval seconds takes a connection from the server's source, tests it and reports the
 * database as on or off under the task's id.
 */
public class DBTask extends MonitorTask {
	private String id;
	private DBConnectionInterface source;
	private MonitorClientCaptain client;

	public DBTask(int interval, String id, DBConnectionInterface source, MonitorClientCaptain client) {
		super(interval * 1000L);
		this.id = id;
		this.source = source;
		this.client = client;
	}

	public void run() {
		Connection conn = null;
		try {
			conn = source.getConnection();
			if (conn != null && conn.isValid(5)) {
				client.sendState(id, ProbeFlags.ON, "database connected");
			} else {
				client.sendState(id, ProbeFlags.OFF, "no database connection");
			}
		} catch (Exception e) {
			client.sendState(id, ProbeFlags.OFF, "database error: " + e.getMessage());
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
