/*
 * Reads dealer rows from QT_dealer, either every row or only those matching one dealer name or
 * role name, and turns each row into an object through DealerDao.mapRow. Each call takes its own
 * connection from getConnection and releases it before returning.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DealerDao2 extends BaseDao2 {

	/**
	 * queryType 0 returns all rows, 1 matches DealerName exactly, 2 matches roleName exactly; the
	 * list is empty, not null, when nothing matches.
	 */
	public ArrayList findDealers(int queryType, String queryStr, int status, boolean allData) throws SQLException {
		ArrayList result = null;
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		String sql = null;
		if (queryType == 0)
			sql = "select * from QT_dealer ";
		else if (queryType == 1)
			sql = "select * from QT_dealer where DealerName=?";
		else if (queryType == 2)
			sql = "select * from QT_dealer where roleName=?";

		try {
			conn = getConnection();
			st = conn.prepareStatement(sql);
			// Only types 1 and 2 put a placeholder in the SQL, so binding for type 0 would fail.
			if (queryType == 1 || queryType == 2)
				st.setString(1, queryStr);
			rs = st.executeQuery();
			result = new ArrayList();
			while (rs.next()) {
				result.add(DealerDao.mapRow(rs));
			}
		} finally {
			// Each close has its own try so one failing close neither skips the later ones nor
			// replaces an exception from the query.
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
				}
			if (st != null)
				try {
					st.close();
				} catch (Exception e) {
				}
			if (conn != null)
				try {
					conn.close();
				} catch (Exception e) {
				}
		}
		return result;
	}
}
