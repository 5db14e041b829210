package monitor.comm.db.conn;

import java.sql.Connection;

/**
 * Where a monitored server's database task gets the connection it tests.
 */
public interface DBConnectionInterface {
	/**
	 * A connection of the server's database, or null when none can be had. The caller closes it.
	 */
	public Connection getConnection();
}
