package ex.v01.mtp.exchange.api.server.db;

import java.sql.Connection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Hands out one connection of the exchange API server's database, the container's data source
 * java:comp/env/jdbc/MTP4-EXAPI.
 */
public class DBConnectionOffer {
	private DataSource dataSource;

	public void init() {
		try {
			dataSource = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/MTP4-EXAPI");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null when init found no data source or the database can't be reached; the caller closes it.
	 */
	public Connection getConnection() {
		if (dataSource == null) {
			return null;
		}
		try {
			return dataSource.getConnection();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
