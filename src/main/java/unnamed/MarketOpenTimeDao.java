/*
 * Maps the QT_MarketOpenTime table to and from QT_MarketOpenTime beans. Each row holds a market
 * open-time type, an interval string for each weekday and a description. Each instance method
 * takes a connection from getConnection, builds SQL with one of the static builders and fills it
 * with the matching bind helper. It then runs the statement and closes the statement and then the
 * connection in a finally block. Each bind helper sets placeholders in the exact column order its
 * builder writes, so each pair must change together; reads go through fromResultSet, which maps
 * columns by label.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Declares no fields; every call opens and releases its own connection, so separate calls never
 * share a transaction, and insertBatch is the only multi-row write done on one connection.
 */
public class MarketOpenTimeDao extends BaseDao2 {

    /**
     * Removes every row whose type equals the argument and returns how many were removed, 0 when
     * none matched.
     */
    public  int deleteByType(String marketOpenTimeType) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		String sql = "delete from QT_MarketOpenTime where marketOpenTimeType=?";
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			ps.setObject(1, marketOpenTimeType);
			return ps.executeUpdate();
		} finally {
			// Close failures are swallowed so they cannot replace the returned count or an
			// exception already thrown by the body; the statement is closed before the connection
			// that owns it.
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {

			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {

			}
		}
	}

    /**
     * Writes one row with insertSql and its nine bound values and returns the driver's row count,
     * 1 for the single inserted row.
     */
    public  int insert(QT_MarketOpenTime quoteRecord) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		String sql = insertSql();
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			bindInsertParams(ps, quoteRecord);
			return ps.executeUpdate();
		} finally {
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {

			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {

			}
		}
	}

    /**
     * Matches the row by the bean's own type. Parameter 1, the new type, and parameter 10, the
     * where value, both come from getMarketOpenTimeType, so the key column is rewritten to itself.
     * This method therefore cannot rename a type, and it returns 0 when no row has that type.
     */
    public  int update(QT_MarketOpenTime quoteRecord) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		String sql = updateSql();
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			bindUpdateParams(ps, quoteRecord);
			return ps.executeUpdate();
		} finally {
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {

			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {

			}
		}
	}

    /**
	 * 插入或者更新
	 */
    public  int upsert(QT_MarketOpenTime quoteRecord) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		// The statement is MySQL's insert with on duplicate key update. Under MySQL the count is 1
		// for a new row, 2 for an updated one, and 0 when the existing row already held the same
		// values.
		String sql = upsertSql();
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			bindUpsertParams(ps, quoteRecord);
			return ps.executeUpdate();
		} finally {
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {

			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {

			}
		}
	}

    /**
     * Despite the name, each record is bound with the upsert statement, so existing types are
     * overwritten rather than rejected. All records go out in one executeBatch on one connection.
     * The result is the sum of the row counts that executeBatch reports.
     */
    public  int insertBatch(QT_MarketOpenTime[] quoteRecords) throws SQLException {
		int n = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		String sql = upsertSql();
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			// Records are bound in array order, and the batch runs only after the loop. A null
			// element therefore throws inside bindUpsertParams before any statement is executed.
			for (QT_MarketOpenTime quoteRecord : quoteRecords) {
				bindUpsertParams(ps, quoteRecord);
				ps.addBatch();
			}
			// Only positive counts are added, so Statement.SUCCESS_NO_INFO (-2) and EXECUTE_FAILED
			// (-3) are skipped. For example, counts {1, 2, -2} give n = 3, so the result is not a
			// number of records.
			for (int c : ps.executeBatch()) {
				if (c > 0)
					n += c;
			}
		} finally {
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {

			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {

			}
		}
		return n;
	}

    public  QT_MarketOpenTime[] findAll() throws SQLException {
		// Uses a raw list; the typed toArray at the end produces the QT_MarketOpenTime[] result,
		// which is an empty array when the table has no rows.
		ArrayList list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select * from QT_MarketOpenTime";
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			// The query has no order by, so rows arrive in whatever order the database returns
			// them.
			while (rs.next()) {
				list.add(fromResultSet(rs));
			}
		} finally {
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {
			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {
			}
		}
		return (QT_MarketOpenTime[])list.toArray(new QT_MarketOpenTime[0]);
	}

    public  QT_MarketOpenTime findByType(String marketOpenTimeType) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select * from QT_MarketOpenTime" +
				" where marketOpenTimeType=?";
		try {
			conn = getConnection();
			ps = conn.prepareStatement(sql);
			ps.setObject(1, marketOpenTimeType);
			rs = ps.executeQuery();
			// No match gives null rather than an exception; if several rows share the type, only
			// the first one returned is mapped.
			if (!rs.next()) {
				return null;
			}
			return fromResultSet(rs);
		} finally {
			try {
				if (ps != null) ps.close();
			} catch (Exception e) {
			}
			try {
				if (conn != null) conn.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds a new bean from the row the cursor is on now. It does not call next, so the caller
	 * must have positioned rs. Columns are read by label as strings, so SQL NULL becomes a null
	 * field.
	 */
	public static QT_MarketOpenTime fromResultSet(ResultSet rs) throws SQLException {
		QT_MarketOpenTime bean = new QT_MarketOpenTime();
		String col = "marketOpenTimeType";
		Object value = rs.getString(col);
		bean.setMarketOpenTimeType((String)value);
		col = "MondayTimeInterval";
		value = rs.getString(col);
		bean.setMondayTimeInterval((String)value);
		col = "TuesdayTimeInterval";
		value = rs.getString(col);
		bean.setTuesdayTimeInterval((String)value);
		col = "WednesdayTimeInterval";
		value = rs.getString(col);
		bean.setWednesdayTimeInterval((String)value);
		col = "ThursdayTimeInterval";
		value = rs.getString(col);
		bean.setThursdayTimeInterval((String)value);
		col = "FridayTimeInterval";
		value = rs.getString(col);
		bean.setFridayTimeInterval((String)value);
		col = "SaturdayTimeInterval";
		value = rs.getString(col);
		bean.setSaturdayTimeInterval((String)value);
		col = "SundayTimeInterval";
		value = rs.getString(col);
		bean.setSundayTimeInterval((String)value);
		col = "description";
		value = rs.getString(col);
		bean.setDescription((String)value);
		return bean;
	}

	/**
	 * Uses the same column mapping as fromResultSet but fills a bean the caller supplies,
	 * overwriting all nine fields. The two methods must be kept in step when a column is added.
	 */
	public static void readInto(ResultSet rs, QT_MarketOpenTime bean) throws SQLException {
		String col = "marketOpenTimeType";
		Object value = rs.getString(col);
		bean.setMarketOpenTimeType((String)value);
		col = "MondayTimeInterval";
		value = rs.getString(col);
		bean.setMondayTimeInterval((String)value);
		col = "TuesdayTimeInterval";
		value = rs.getString(col);
		bean.setTuesdayTimeInterval((String)value);
		col = "WednesdayTimeInterval";
		value = rs.getString(col);
		bean.setWednesdayTimeInterval((String)value);
		col = "ThursdayTimeInterval";
		value = rs.getString(col);
		bean.setThursdayTimeInterval((String)value);
		col = "FridayTimeInterval";
		value = rs.getString(col);
		bean.setFridayTimeInterval((String)value);
		col = "SaturdayTimeInterval";
		value = rs.getString(col);
		bean.setSaturdayTimeInterval((String)value);
		col = "SundayTimeInterval";
		value = rs.getString(col);
		bean.setSundayTimeInterval((String)value);
		col = "description";
		value = rs.getString(col);
		bean.setDescription((String)value);
	}

	/**
	 * Parameters 1 to 9 follow the column list in insertSql. Reordering one without the other
	 * would store each weekday's interval under the wrong day.
	 */
	public static void bindInsertParams(PreparedStatement ps, QT_MarketOpenTime bean) throws SQLException {
		ps.setObject(1, bean.getMarketOpenTimeType());
		ps.setObject(2, bean.getMondayTimeInterval());
		ps.setObject(3, bean.getTuesdayTimeInterval());
		ps.setObject(4, bean.getWednesdayTimeInterval());
		ps.setObject(5, bean.getThursdayTimeInterval());
		ps.setObject(6, bean.getFridayTimeInterval());
		ps.setObject(7, bean.getSaturdayTimeInterval());
		ps.setObject(8, bean.getSundayTimeInterval());
		ps.setObject(9, bean.getDescription());
	}

	/**
	 * With no argument the table is QT_MarketOpenTime; otherwise the first name is placed into the
	 * statement text and any further names are ignored. updateSql and upsertSql follow the same
	 * rule.
	 */
	public static String insertSql(String... tables) {
		String sql = null;
		if (tables.length <= 0) {
			sql = "insert into QT_MarketOpenTime(" +
					"marketOpenTimeType" +
					",MondayTimeInterval" +
					",TuesdayTimeInterval" +
					",WednesdayTimeInterval" +
					",ThursdayTimeInterval" +
					",FridayTimeInterval" +
					",SaturdayTimeInterval" +
					",SundayTimeInterval" +
					",description" +
					") values (?,?,?,?,?,?,?,?,?)";
		} else {
			sql = "insert into " + tables[0] + "(" +
					"marketOpenTimeType" +
					",MondayTimeInterval" +
					",TuesdayTimeInterval" +
					",WednesdayTimeInterval" +
					",ThursdayTimeInterval" +
					",FridayTimeInterval" +
					",SaturdayTimeInterval" +
					",SundayTimeInterval" +
					",description" +
					") values (?,?,?,?,?,?,?,?,?)";
		}
		return sql;
	}

	/**
	 * Positions 1 to 9 match the set list of updateSql, and position 10 is the where value, taken
	 * again from the bean's type.
	 */
	public static void bindUpdateParams(PreparedStatement ps, QT_MarketOpenTime bean) throws SQLException {
		ps.setObject(1, bean.getMarketOpenTimeType());
		ps.setObject(2, bean.getMondayTimeInterval());
		ps.setObject(3, bean.getTuesdayTimeInterval());
		ps.setObject(4, bean.getWednesdayTimeInterval());
		ps.setObject(5, bean.getThursdayTimeInterval());
		ps.setObject(6, bean.getFridayTimeInterval());
		ps.setObject(7, bean.getSaturdayTimeInterval());
		ps.setObject(8, bean.getSundayTimeInterval());
		ps.setObject(9, bean.getDescription());
		ps.setObject(10, bean.getMarketOpenTimeType());
	}

	public static String updateSql(String... tables) {
		String sql = null;
		if (tables.length <= 0) {
			sql = "update QT_MarketOpenTime set " +
					"marketOpenTimeType=?" +
					",MondayTimeInterval=?" +
					",TuesdayTimeInterval=?" +
					",WednesdayTimeInterval=?" +
					",ThursdayTimeInterval=?" +
					",FridayTimeInterval=?" +
					",SaturdayTimeInterval=?" +
					",SundayTimeInterval=?" +
					",description=?" +
					" where marketOpenTimeType=?";
		} else {
			sql = "update " + tables[0] + " set " +
					"marketOpenTimeType=?" +
					",MondayTimeInterval=?" +
					",TuesdayTimeInterval=?" +
					",WednesdayTimeInterval=?" +
					",ThursdayTimeInterval=?" +
					",FridayTimeInterval=?" +
					",SaturdayTimeInterval=?" +
					",SundayTimeInterval=?" +
					",description=?" +
					" where marketOpenTimeType=?";
		}
		return sql;
	}

	/**
	 * Positions 1 to 9 fill the insert values, and 10 to 17 repeat the eight non-key fields for
	 * the update clause, for 17 placeholders in total. Because of this the key itself is never
	 * changed on a duplicate.
	 */
	public static void bindUpsertParams(PreparedStatement ps, QT_MarketOpenTime bean) throws SQLException {
		ps.setObject(1, bean.getMarketOpenTimeType());
		ps.setObject(2, bean.getMondayTimeInterval());
		ps.setObject(3, bean.getTuesdayTimeInterval());
		ps.setObject(4, bean.getWednesdayTimeInterval());
		ps.setObject(5, bean.getThursdayTimeInterval());
		ps.setObject(6, bean.getFridayTimeInterval());
		ps.setObject(7, bean.getSaturdayTimeInterval());
		ps.setObject(8, bean.getSundayTimeInterval());
		ps.setObject(9, bean.getDescription());
		ps.setObject(10, bean.getMondayTimeInterval());
		ps.setObject(11, bean.getTuesdayTimeInterval());
		ps.setObject(12, bean.getWednesdayTimeInterval());
		ps.setObject(13, bean.getThursdayTimeInterval());
		ps.setObject(14, bean.getFridayTimeInterval());
		ps.setObject(15, bean.getSaturdayTimeInterval());
		ps.setObject(16, bean.getSundayTimeInterval());
		ps.setObject(17, bean.getDescription());
	}

	/**
	 * On a key collision the existing row has all seven weekday intervals and the description
	 * replaced by the bean's values, nulls included, while its type stays as it was.
	 */
	public static String upsertSql(String... tables) {
		String sql = null;
		if (tables.length <= 0) {
			sql = "insert into QT_MarketOpenTime(" +
					"marketOpenTimeType" +
					",MondayTimeInterval" +
					",TuesdayTimeInterval" +
					",WednesdayTimeInterval" +
					",ThursdayTimeInterval" +
					",FridayTimeInterval" +
					",SaturdayTimeInterval" +
					",SundayTimeInterval" +
					",description" +
					") values (?,?,?,?,?,?,?,?,?)" +
					"  ON DUPLICATE KEY UPDATE " +
					"MondayTimeInterval=?" +
					",TuesdayTimeInterval=?" +
					",WednesdayTimeInterval=?" +
					",ThursdayTimeInterval=?" +
					",FridayTimeInterval=?" +
					",SaturdayTimeInterval=?" +
					",SundayTimeInterval=?" +
					",description=?";
		} else {
			sql = "insert into " + tables[0] + " (" +
					"marketOpenTimeType" +
					",MondayTimeInterval" +
					",TuesdayTimeInterval" +
					",WednesdayTimeInterval" +
					",ThursdayTimeInterval" +
					",FridayTimeInterval" +
					",SaturdayTimeInterval" +
					",SundayTimeInterval" +
					",description" +
					") values (?,?,?,?,?,?,?,?,?)" +
					"  ON DUPLICATE KEY UPDATE " +
					"MondayTimeInterval=?" +
					",TuesdayTimeInterval=?" +
					",WednesdayTimeInterval=?" +
					",ThursdayTimeInterval=?" +
					",FridayTimeInterval=?" +
					",SaturdayTimeInterval=?" +
					",SundayTimeInterval=?" +
					",description=?";
		}
		return sql;
	}

}
