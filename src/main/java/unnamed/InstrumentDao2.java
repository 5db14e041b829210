/*
 * Lists instruments from QT_Instrument whose IsDead is not 1, optionally narrowed by type, subtype
 * or part of the instrument name, and maps each row through InstrumentDao.fromResultSet.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class InstrumentDao2 extends BaseDao2 {

	public ArrayList findInstruments(int queryType, String queryStr) throws SQLException {
		ArrayList result = null;
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		// The IsDead<>1 filter applies to every query type, so instruments marked dead are never
		// returned.
		StringBuffer sql = new StringBuffer("select i.* from QT_Instrument as i where IsDead<>1 ");
		if (queryType == 0)
			; // no additional filter
		else if (queryType == 1)
			sql.append(" and i.instrumentType=?");
		else if (queryType == 2)
			sql.append(" and i.Subtype=?");
		else if (queryType == 3)
			sql.append(" and i.instrument like ?");
		try {
			conn = getConnection();
			st = conn.prepareStatement(sql.toString());
			// Types 1 and 2 match exactly; type 3 wraps the text in %, so "USD" finds any
			// instrument containing USD; type 0 has no placeholder to bind.
			if (queryType == 1 || queryType == 2)
				st.setString(1, queryStr);
			else if (queryType == 3)
				st.setString(1, "%" + queryStr + "%");
			rs = st.executeQuery();
			result = new ArrayList();
			while (rs.next()) {
				result.add(InstrumentDao.fromResultSet(rs));
			}
		} finally {
			// Closed in reverse order of opening, each failure ignored so the rest still close.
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
