/*
 * Runs DBTask once, synchronously, against a captain whose sendState records each report as
 * "id:flag" in a list instead of sending it. The first test uses a proxy connection that is always
 * valid and notes when it is closed. The second test uses a source that gives no connection at
 * all.
 */
package monitor.proxy.client.trade.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allone.probe.comm.basicdata.jediv7.ProbeFlags;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import monitor.comm.db.conn.DBConnectionInterface;
import monitor.proxy.client.captain.MonitorClientCaptain;

import org.junit.Test;

/**
 * The monitor's database check: a working connection is reported on and closed, none is
 * reported off.
 */
public class DBTaskTest {

	/**
	 * JUnit makes a new instance for each test, so this list starts empty and index 0 is the first
	 * report of the running test.
	 */
	private final List states = new ArrayList();
	private final MonitorClientCaptain client = new MonitorClientCaptain("root", "EX02-BS") {
		public void sendState(String id, int flag, String description) {
			states.add(id + ":" + flag);
		}
	};

	@Test
	public void reportsAWorkingDatabaseOnAndClosesTheConnection() {
		final boolean[] closed = new boolean[1];
		// Only isValid and close matter here: isValid answers true, close sets the flag, and every
		// other method returns null.
		final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {Connection.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("close"))
							closed[0] = true;
						return m.getName().equals("isValid") ? Boolean.TRUE : null;
					}
				});
		new DBTask(10, "DB_STATUS_EX02_BS", new DBConnectionInterface() {
			public Connection getConnection() {
				return conn;
			}
		}, client).run();
		// The flag shows the task closes the connection after checking it, not only that it
		// reports ON.
		assertEquals("DB_STATUS_EX02_BS:" + ProbeFlags.ON, states.get(0));
		assertTrue(closed[0]);
	}

	@Test
	public void reportsNoConnectionOff() {
		new DBTask(10, "DB_STATUS_EX02_API", new DBConnectionInterface() {
			public Connection getConnection() {
				return null;
			}
		}, client).run();
		assertEquals("DB_STATUS_EX02_API:" + ProbeFlags.OFF, states.get(0));
	}
}
