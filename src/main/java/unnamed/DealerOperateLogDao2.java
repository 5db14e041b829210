/*
 * Builds a newest-first query over QT_DealerOperateLog from whichever search criteria are set,
 * caps it at a row count and maps each row through DealerOperateLogDao.readLog. Text criteria go
 * in as "?" placeholders whose values are gathered in a list in the same order, while numbers and
 * dates are written straight into the SQL text. Dates are rendered as "yyyy-MM-dd HH:mm:ss" by one
 * formatter shared by every call.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DealerOperateLogDao2 extends BaseDao2 {

	/**
	 * SimpleDateFormat keeps mutable state while formatting, so this one shared instance is only
	 * touched inside formatDate under its own lock.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static String formatDate(Date d) {
		synchronized (DATE_FORMAT) {
			return DATE_FORMAT.format(d);
		}
	}

	/**
	 * A criterion is left out when it holds its unset value: dealerId of 0 or less, roleType other
	 * than 1 or 2, isSuccess other than 0 or 1, a null or empty string, or a null date.
	 */
	public ArrayList queryOperateLogs(int limits, String ipAddress, long dealerId, int roleType, String dealerName, int isSuccess, String tradeId, Date st, Date en) throws SQLException {
		Connection conn = null;
		PreparedStatement st1 = null;
		ResultSet rs = null;
		String sql = null;
		// count is the number of conditions already written; it decides whether the next one needs
		// a leading "and".
		int count = 0;
		ArrayList<String> params = new ArrayList<String>();
		StringBuffer str = new StringBuffer("select * from(select * from QT_DealerOperateLog where ");
		if (dealerId > 0) {
			str.append(" rid=" + dealerId);
			count++;
		}
		if (roleType == 2 || roleType == 1) {
			if (count > 0)
				str.append(" and roleType=" + roleType);
			else
				str.append(" roleType=" + roleType);
			count++;
		}
		if (dealerName != null && !"".equals(dealerName)) {
			if (count > 0)
				str.append(" and dealerName=?");
			else
				str.append(" dealerName=?");
			// The list order must follow the order the placeholders are appended, since values are
			// bound by position; dealerName "a" with isSuccess 1 gives " dealerName=? and
			// isSucceed=1" with params ["a"].
			params.add(dealerName);
			count++;
		}
		if (isSuccess == 1 || isSuccess == 0) {
			if (count > 0)
				str.append(" and isSucceed=" + isSuccess);
			else
				str.append(" isSucceed=" + isSuccess);
			count++;
		}
		if (tradeId != null && !"".equals(tradeId)) {
			if (count > 0)
				str.append(" and tradeId=?");
			else
				str.append(" tradeId=?");
			params.add(tradeId);
			count++;
		}
		if (ipAddress != null && !"".equals(ipAddress)) {
			if (count > 0)
				str.append(" and ipAddress=?");
			else
				str.append(" ipAddress=?");
			params.add(ipAddress);
			count++;
		}
		// Both bounds are strict, so a log written exactly at st or en is not returned.
		if (st != null) {
			if (count > 0)
				str.append(" and operateTime>'" + formatDate(st) + "'");
			else
				str.append(" operateTime>'" + formatDate(st) + "'");
			count++;
		}
		if (en != null) {
			if (count > 0)
				str.append(" and operateTime<'" + formatDate(en) + "'");
			else
				str.append(" operateTime<'" + formatDate(en) + "'");
			count++;
		}
		// With no criteria the condition 1>1 is false for every row, so the call returns an empty
		// list instead of the whole table.
		if (count == 0)
			str.append(" 1>1");
		// The inner select sorts newest first and the outer one keeps the first limits rows, so
		// limits 50 yields the 50 latest matches.
		str.append(" order by operateTime desc) as temp limit " + limits);
		sql = str.toString();
		ArrayList logs = null;
		try {
			conn = getConnection();
			st1 = conn.prepareStatement(sql);
			// JDBC parameters start at 1, hence i + 1.
			for (int i = 0; i < params.size(); i++)
				st1.setString(i + 1, params.get(i));
			rs = st1.executeQuery();
			logs = new ArrayList();
			while (rs.next()) {
				logs.add(DealerOperateLogDao.readLog(rs));
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception e) {
			}
			try {
				if (st1 != null) {
					st1.close();
				}
			} catch (Exception e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
			}
		}
		return logs;
	}
}
