package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC helpers of the log database: commit and rollback of a connection, and closing that
 * ignores nulls and errors.
 */
public class DbUtils {

	public static void commit(Connection conn) throws SQLException {
		if (conn != null)
			conn.commit();
	}

	public static void rollback(Connection conn) throws SQLException {
		if (conn != null)
			conn.rollback();
	}

	public static void close(Connection conn) {
		try {
			if (conn != null)
				conn.close();
		} catch (SQLException e) {
		}
	}

	public static void close(Statement st) {
		try {
			if (st != null)
				st.close();
		} catch (SQLException e) {
		}
	}

	public static void close(ResultSet rs) {
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException e) {
		}
	}
}
