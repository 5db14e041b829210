package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base of the classes that hand out database connections: closing a connection quietly.
 */
public class ConnectionSupport {

	protected void closeConnection(Connection connection) {
		// A connection already closed is left alone: closing a manager's proxy releases it, and the
		// release closes it again.
		try {
			if (connection != null && !connection.isClosed())
				DbUtils.close(connection);
		} catch (SQLException e) {
		}
	}
}
