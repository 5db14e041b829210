/*
 * Maps rows of the QT_ClosedDate table to QT_ClosedDate objects and back over JDBC, keyed on the
 * name column. Each public instance method takes a connection from BaseDao2.getConnection,
 * prepares one statement, and closes the statement and then the connection in a finally block. The
 * static build*Sql methods produce the SQL text, and the matching bind* methods fill its
 * parameters in the same column order. Either can be used with a statement the caller supplies.
 * The upsert form relies on MySQL's ON DUPLICATE KEY UPDATE clause.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ClosedDateDao extends BaseDao2 {
	/**
	 * Returns the executeUpdate count, so 0 means no row had that name. Errors from close are
	 * swallowed so they cannot replace an SQLException thrown by the statement itself.
	 */
	public int deleteByName(String name) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = "delete from QT_ClosedDate where name=?";
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			ps.setObject(1, name);
			return ps.executeUpdate();
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Plain insert with no duplicate handling in the SQL, so any key conflict comes back from the
	 * driver as an SQLException.
	 */
	public int insert(QT_ClosedDate vo) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildInsertSql(new String[0]);
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			ClosedDateDao.bindInsert(ps, vo);
			return ps.executeUpdate();
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Rewrites all six columns of the row whose name equals vo's name and returns 0 when no such
	 * row exists.
	 */
	public int update(QT_ClosedDate vo) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildUpdateSql(new String[0]);
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			ClosedDateDao.bindUpdate(ps, vo);
			return ps.executeUpdate();
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Single-row upsert: a new name is inserted, and an existing one has its other five columns
	 * overwritten.
	 */
	public int insertOrUpdate(QT_ClosedDate vo) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildInsertOrUpdateSql();
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			ClosedDateDao.bindInsertOrUpdate(ps, vo);
			return ps.executeUpdate();
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Every element is bound with the upsert SQL, not the plain insert, and all are sent as one
	 * batch on one statement.
	 */
	public int insertBatch(QT_ClosedDate[] vos) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildInsertOrUpdateSql();
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			for (QT_ClosedDate vo : vos) {
				ClosedDateDao.bindInsertOrUpdate(ps, vo);
				ps.addBatch();
			}
			// Batch entries can be Statement.SUCCESS_NO_INFO or EXECUTE_FAILED, which are negative
			// and are left out of the sum. For example, counts {1, 2, -2} give n = 3.
			for (int c : ps.executeBatch()) {
				if (c > 0)
					n += c;
			}
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
		return n;
	}

	/**
	 * Returns an empty array, never null, when the table has no rows. The ResultSet is not closed
	 * on its own because closing the statement closes it.
	 */
	public QT_ClosedDate[] findAll() throws SQLException {
		ArrayList<QT_ClosedDate> lst = new ArrayList<>();
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select * from QT_ClosedDate";
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			rs = ps.executeQuery();
			while (rs.next()) {
				lst.add(ClosedDateDao.mapRow(rs));
			}
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
		return lst.toArray(new QT_ClosedDate[0]);
	}

	public QT_ClosedDate findByName(String primaryKey) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select * from " + "QT_ClosedDate" + " where " + "name" + "=?";
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			ps.setObject(1, primaryKey);
			rs = ps.executeQuery();
			// No match gives null. If several rows share the name, only the first one returned is
			// mapped.
			if (!rs.next())
				return null;
			return ClosedDateDao.mapRow(rs);
		}
		finally {
			try {
				if (ps != null)
					ps.close();
			}
			catch (Exception e) {}
			try {
				if (con != null)
					con.close();
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Builds a new object from the current row. getInt turns SQL NULL into 0, so a null autoRate
	 * or autoHis reads as 0, while null timestamps stay null.
	 */
	public static QT_ClosedDate mapRow(ResultSet rs) throws SQLException {
		QT_ClosedDate vo = new QT_ClosedDate();
		vo.setName(rs.getString("name"));
		vo.setBeginTime(rs.getTimestamp("beginTime"));
		vo.setEndTime(rs.getTimestamp("endTime"));
		vo.setAutoRate(rs.getInt("autoRate"));
		vo.setAutoHis(rs.getInt("autoHis"));
		vo.setDescription(rs.getString("description"));
		return vo;
	}

	/**
	 * Fills an existing object from the same six columns as mapRow instead of allocating a new
	 * one.
	 */
	public static void readInto(ResultSet rs, QT_ClosedDate vo) throws SQLException {
		vo.setName(rs.getString("name"));
		vo.setBeginTime(rs.getTimestamp("beginTime"));
		vo.setEndTime(rs.getTimestamp("endTime"));
		vo.setAutoRate(rs.getInt("autoRate"));
		vo.setAutoHis(rs.getInt("autoHis"));
		vo.setDescription(rs.getString("description"));
	}

	/**
	 * Parameter positions 1 to 6 must follow the column order written in buildInsertSql.
	 */
	public static void bindInsert(PreparedStatement ps, QT_ClosedDate vo) throws SQLException {
		ps.setObject(1, vo.getName());
		ps.setObject(2, BaseDao2.toTimestamp(vo.getBeginTime()));
		ps.setObject(3, BaseDao2.toTimestamp(vo.getEndTime()));
		ps.setObject(4, vo.getAutoRate());
		ps.setObject(5, vo.getAutoHis());
		ps.setObject(6, vo.getDescription());
	}

	/**
	 * Only toTable[0] is used, placed verbatim as the table name, and any further elements are
	 * ignored. An empty array selects QT_ClosedDate.
	 */
	public static String buildInsertSql(String... toTable) {
		String sql = null;
		if (toTable.length <= 0) {
			sql = "insert into QT_ClosedDate(name,beginTime,endTime,autoRate,autoHis,description)"
					+ " values (?,?,?,?,?,?)";
		}
		else {
			sql = "insert into " + toTable[0] + "(name,beginTime,endTime,autoRate,autoHis,description)"
					+ " values (?,?,?,?,?,?)";
		}
		return sql;
	}

	/**
	 * Binds seven parameters. The seventh repeats the name for the where clause, so this path sets
	 * name to its own value and cannot rename a row.
	 */
	public static void bindUpdate(PreparedStatement ps, QT_ClosedDate vo) throws SQLException {
		ps.setObject(1, vo.getName());
		ps.setObject(2, BaseDao2.toTimestamp(vo.getBeginTime()));
		ps.setObject(3, BaseDao2.toTimestamp(vo.getEndTime()));
		ps.setObject(4, vo.getAutoRate());
		ps.setObject(5, vo.getAutoHis());
		ps.setObject(6, vo.getDescription());
		ps.setObject(7, vo.getName());
	}

	public static String buildUpdateSql(String... toTable) {
		String sql = null;
		if (toTable.length <= 0) {
			sql = "update QT_ClosedDate set name=?,beginTime=?,endTime=?,autoRate=?,autoHis=?,description=?"
					+ " where name=?";
		}
		else {
			sql = "update " + toTable[0]
					+ " set name=?,beginTime=?,endTime=?,autoRate=?,autoHis=?,description=?" + " where name=?";
		}
		return sql;
	}

	/**
	 * Binds eleven parameters: positions 1 to 6 are the insert values, and 7 to 11 repeat
	 * beginTime through description for the update clause. The name is left out of the update
	 * clause, so the key is kept.
	 */
	public static void bindInsertOrUpdate(PreparedStatement ps, QT_ClosedDate vo) throws SQLException {
		ps.setObject(1, vo.getName());
		ps.setObject(2, BaseDao2.toTimestamp(vo.getBeginTime()));
		ps.setObject(3, BaseDao2.toTimestamp(vo.getEndTime()));
		ps.setObject(4, vo.getAutoRate());
		ps.setObject(5, vo.getAutoHis());
		ps.setObject(6, vo.getDescription());
		ps.setObject(7, BaseDao2.toTimestamp(vo.getBeginTime()));
		ps.setObject(8, BaseDao2.toTimestamp(vo.getEndTime()));
		ps.setObject(9, vo.getAutoRate());
		ps.setObject(10, vo.getAutoHis());
		ps.setObject(11, vo.getDescription());
	}

	public static String buildInsertOrUpdateSql(String... toTable) {
		String sql = null;
		if (toTable.length <= 0) {
			sql = "insert into QT_ClosedDate(name,beginTime,endTime,autoRate,autoHis,description)"
					+ " values (?,?,?,?,?,?) " + " ON DUPLICATE KEY UPDATE"
					+ " beginTime=?,endTime=?,autoRate=?,autoHis=?,description=?";
		}
		else {
			sql = "insert into " + toTable[0]
					+ " (name,beginTime,endTime,autoRate,autoHis,description) values (?,?,?,?,?,?) "
					+ " ON DUPLICATE KEY UPDATE" + " beginTime=?,endTime=?,autoRate=?,autoHis=?,description=?";
		}
		return sql;
	}
}
