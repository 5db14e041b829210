/*
 * Adapts the shared DBCaptain instance to the monitor's connection interface, returning whatever
 * connection it hands out.
 */
package unnamed;

import ex02.mtp.bankserver.db.DBCaptain;

import java.sql.Connection;

import monitor.comm.db.conn.DBConnectionInterface;

public class DBCaptainConnectionProvider implements DBConnectionInterface
{
	public Connection getConnection()
	{
		return DBCaptain.getInstance().getConn();
	}
}
