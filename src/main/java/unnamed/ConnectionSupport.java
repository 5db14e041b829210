package unnamed;

import java.sql.Connection;

/**
 * Base of the classes that hand out database connections: closing a connection quietly.
 */
public class ConnectionSupport {

	protected void closeConnection(Connection connection) {
		DbUtils.close(connection);
	}
}
