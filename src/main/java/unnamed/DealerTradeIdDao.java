/*
 * Reads each distinct trade ID of the dealer operate log in ascending order and returns them as a
 * String array. The statement and connection are closed in a finally block even when the query
 * fails.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The trade IDs that occur in the dealers' operate log.
 */
public class DealerTradeIdDao extends BaseDao2 {

	public String[] getTradeIds() throws SQLException {
		ArrayList<String> ids = new ArrayList<>();
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = getConnection();
			ps = con.prepareStatement("select distinct tradeId from QT_DealerOperateLog order by tradeId");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				ids.add(rs.getString(1));
			}
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
			}
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
			}
		}
		// An empty table gives an empty array, not null.
		return ids.toArray(new String[0]);
	}
}
