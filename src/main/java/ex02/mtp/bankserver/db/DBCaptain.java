package ex02.mtp.bankserver.db;

import java.sql.Connection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * The server's database: the container's data source java:comp/env/jdbc/EX02-MTP-BS.
 */
public class DBCaptain {
	private static DBCaptain instance = new DBCaptain();

	private DataSource dataSource;

	public static DBCaptain getInstance() {
		return instance;
	}

	/**
	 * A new connection of the pool, which the caller closes; null when the data source or the
	 * database can't be reached.
	 */
	public Connection getConn() {
		try {
			synchronized (this) {
				if (dataSource == null) {
					dataSource = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/EX02-MTP-BS");
				}
			}
			return dataSource.getConnection();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
