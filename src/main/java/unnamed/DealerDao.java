/*
 * Maps rows of the QT_Dealer table to QT_Dealer objects and back over JDBC, keyed on the
 * DealerName column. Each public instance method gets its connection from BaseDao2.getConnection,
 * runs one prepared statement, and closes the statement and connection in a finally block. The
 * static build*Sql and bind* pairs share one fixed column order (DealerName, roleName, name,
 * ttime, creator, description, lastLoginTime, ipFixed, ipList, sid, pauseTime). A change to a
 * column list must therefore be made in both halves of each pair. The upsert form uses MySQL's ON
 * DUPLICATE KEY UPDATE.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DealerDao extends BaseDao2 {
	/**
	 * Deletes by DealerName rather than by the name column, and returns the affected-row count, so
	 * 0 means no match. Close failures are ignored so the statement's own SQLException is what
	 * propagates.
	 */
	public int deleteByName(String name) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = "delete from QT_Dealer where DealerName=?";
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
	 * Plain eleven-column insert. A key conflict is not handled in the SQL and reaches the caller
	 * as an SQLException.
	 */
	public int insert(QT_Dealer vo) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildInsertSql(new String[0]);
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			DealerDao.bindInsert(ps, vo);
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
	 * Overwrites every column of the row whose DealerName matches vo and returns 0 when none does.
	 */
	public int update(QT_Dealer vo) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildUpdateSql(new String[0]);
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			DealerDao.bindUpdate(ps, vo);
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
	 * One-row upsert: a new DealerName is inserted, and an existing one has its ten other columns
	 * replaced with vo's values.
	 */
	public int insertOrUpdate(QT_Dealer vo) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildInsertOrUpdateSql();
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			DealerDao.bindInsertOrUpdate(ps, vo);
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
	 * All elements go through the upsert SQL in a single batch on one statement, so existing
	 * dealers are updated rather than causing a failure.
	 */
	public int insertBatch(QT_Dealer[] vos) throws SQLException {
		int n = 0;
		Connection con = null;
		PreparedStatement ps = null;
		String sql = buildInsertOrUpdateSql();
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			for (QT_Dealer vo : vos) {
				DealerDao.bindInsertOrUpdate(ps, vo);
				ps.addBatch();
			}
			int[] counts = ps.executeBatch();
			// Only positive counts are added, so SUCCESS_NO_INFO and EXECUTE_FAILED entries (both
			// negative) contribute nothing. For example, {1, -3, 2} sums to 3.
			for (int c : counts) {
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
	 * Returns an empty array when the table is empty. The ResultSet is released when the statement
	 * is closed.
	 */
	public QT_Dealer[] findAll() throws SQLException {
		ArrayList<QT_Dealer> lst = new ArrayList<>();
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select * from QT_Dealer";
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			rs = ps.executeQuery();
			while (rs.next()) {
				lst.add(DealerDao.mapRow(rs));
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
		return lst.toArray(new QT_Dealer[0]);
	}

	public QT_Dealer findByName(String primaryKey) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = "select * from " + "QT_Dealer" + " where " + "DealerName" + "=?";
		try {
			con = this.getConnection();
			ps = con.prepareStatement(sql);
			ps.setObject(1, primaryKey);
			rs = ps.executeQuery();
			// Returns null when no row has this DealerName, and otherwise maps only the first row
			// returned.
			if (!rs.next())
				return null;
			return DealerDao.mapRow(rs);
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
	 * Creates a new object from all eleven columns of the current row. getInt yields 0 for a NULL
	 * ipFixed, while NULL strings and timestamps stay null.
	 */
	public static QT_Dealer mapRow(ResultSet rs) throws SQLException {
		QT_Dealer vo = new QT_Dealer();
		vo.setDealerName(rs.getString("DealerName"));
		vo.setRoleName(rs.getString("roleName"));
		vo.setName(rs.getString("name"));
		vo.setTtime(rs.getTimestamp("ttime"));
		vo.setCreator(rs.getString("creator"));
		vo.setDescription(rs.getString("description"));
		vo.setLastLoginTime(rs.getTimestamp("lastLoginTime"));
		vo.setIpFixed(rs.getInt("ipFixed"));
		vo.setIpList(rs.getString("ipList"));
		vo.setSid(rs.getString("sid"));
		vo.setPauseTime(rs.getTimestamp("pauseTime"));
		return vo;
	}

	/**
	 * Copies columns into an existing object. It sets DealerName through ipList only, so sid and
	 * pauseTime on vo keep whatever they held before.
	 */
	public static void readInto(ResultSet rs, QT_Dealer vo) throws SQLException {
		vo.setDealerName(rs.getString("DealerName"));
		vo.setRoleName(rs.getString("roleName"));
		vo.setName(rs.getString("name"));
		vo.setTtime(rs.getTimestamp("ttime"));
		vo.setCreator(rs.getString("creator"));
		vo.setDescription(rs.getString("description"));
		vo.setLastLoginTime(rs.getTimestamp("lastLoginTime"));
		vo.setIpFixed(rs.getInt("ipFixed"));
		vo.setIpList(rs.getString("ipList"));
	}

	/**
	 * Positions 1 to 11 must line up with the column list in buildInsertSql. ttime and
	 * lastLoginTime go through BaseDao2.toTimestamp, while pauseTime is passed as returned by its
	 * getter.
	 */
	public static void bindInsert(PreparedStatement ps, QT_Dealer vo) throws SQLException {
		ps.setObject(1, vo.getDealerName());
		ps.setObject(2, vo.getRoleName());
		ps.setObject(3, vo.getName());
		ps.setObject(4, BaseDao2.toTimestamp(vo.getTtime()));
		ps.setObject(5, vo.getCreator());
		ps.setObject(6, vo.getDescription());
		ps.setObject(7, BaseDao2.toTimestamp(vo.getLastLoginTime()));
		ps.setObject(8, vo.getIpFixed());
		ps.setObject(9, vo.getIpList());
		ps.setObject(10, vo.getSid());
		ps.setObject(11, vo.getPauseTime());
	}

	/**
	 * Uses toTable[0] as the table name exactly as given and ignores any further elements. An
	 * empty array means QT_Dealer.
	 */
	public static String buildInsertSql(String... toTable) {
		String sql = null;
		if (toTable.length <= 0) {
			sql = "insert into QT_Dealer(DealerName,roleName,name,ttime,creator,description,lastLoginTime,ipFixed,ipList,sid,pauseTime)"
					+ " values (?,?,?,?,?,?,?,?,?,?,?)";
		}
		else {
			sql = "insert into " + toTable[0]
					+ "(DealerName,roleName,name,ttime,creator,description,lastLoginTime,ipFixed,ipList,sid,pauseTime)"
					+ " values (?,?,?,?,?,?,?,?,?,?,?)";
		}
		return sql;
	}

	/**
	 * Binds twelve parameters. Position 12 repeats DealerName for the where clause, so position 1
	 * writes the key back unchanged.
	 */
	public static void bindUpdate(PreparedStatement ps, QT_Dealer vo) throws SQLException {
		ps.setObject(1, vo.getDealerName());
		ps.setObject(2, vo.getRoleName());
		ps.setObject(3, vo.getName());
		ps.setObject(4, BaseDao2.toTimestamp(vo.getTtime()));
		ps.setObject(5, vo.getCreator());
		ps.setObject(6, vo.getDescription());
		ps.setObject(7, BaseDao2.toTimestamp(vo.getLastLoginTime()));
		ps.setObject(8, vo.getIpFixed());
		ps.setObject(9, vo.getIpList());
		ps.setObject(10, vo.getSid());
		ps.setObject(11, vo.getPauseTime());
		ps.setObject(12, vo.getDealerName());
	}

	/**
	 * The where column matches the twelfth parameter that bindUpdate supplies.
	 */
	public static String buildUpdateSql(String... toTable) {
		String sql = null;
		if (toTable.length <= 0) {
			sql = "update QT_Dealer set DealerName=?,roleName=?,name=?,ttime=?,creator=?,description=?,lastLoginTime=?,ipFixed=?,ipList=?,sid=?,pauseTime=?"
					+ " where DealerName=?";
		}
		else {
			sql = "update " + toTable[0]
					+ " set DealerName=?,roleName=?,name=?,ttime=?,creator=?,description=?,lastLoginTime=?,ipFixed=?,ipList=?,sid=?,pauseTime=?"
					+ " where DealerName=?";
		}
		return sql;
	}

	/**
	 * Binds twenty-one parameters: positions 1 to 11 are the insert values, and 12 to 21 repeat
	 * roleName through pauseTime for the update clause. DealerName is not in the update list, so
	 * an existing row keeps its key.
	 */
	public static void bindInsertOrUpdate(PreparedStatement ps, QT_Dealer vo) throws SQLException {
        ps.setObject(1, vo.getDealerName());
		ps.setObject(2, vo.getRoleName());
		ps.setObject(3, vo.getName());
		ps.setObject(4, BaseDao2.toTimestamp(vo.getTtime()));
		ps.setObject(5, vo.getCreator());
		ps.setObject(6, vo.getDescription());
		ps.setObject(7, BaseDao2.toTimestamp(vo.getLastLoginTime()));
		ps.setObject(8, vo.getIpFixed());
		ps.setObject(9, vo.getIpList());
		ps.setObject(10, vo.getSid());
		ps.setObject(11, vo.getPauseTime());
		ps.setObject(12, vo.getRoleName());
		ps.setObject(13, vo.getName());
		ps.setObject(14, BaseDao2.toTimestamp(vo.getTtime()));
		ps.setObject(15, vo.getCreator());
		ps.setObject(16, vo.getDescription());
		ps.setObject(17, BaseDao2.toTimestamp(vo.getLastLoginTime()));
		ps.setObject(18, vo.getIpFixed());
		ps.setObject(19, vo.getIpList());
		ps.setObject(20, vo.getSid());
		ps.setObject(21, vo.getPauseTime());
	}

	/**
	 * The update clause lists ten columns, one fewer than the insert, which is why
	 * bindInsertOrUpdate ends at parameter 21 rather than 22.
	 */
	public static String buildInsertOrUpdateSql(String... toTable) {
		String sql = null;
		if (toTable.length <= 0) {
			sql = "insert into QT_Dealer(DealerName,roleName,name,ttime,creator,description,lastLoginTime,ipFixed,ipList,sid,pauseTime)"
					+ " values (?,?,?,?,?,?,?,?,?,?,?) " + " ON DUPLICATE KEY UPDATE"
					+ " roleName=?,name=?,ttime=?,creator=?,description=?,lastLoginTime=?,ipFixed=?,ipList=?,sid=?,pauseTime=?";
		}
		else {
			sql = "insert into " + toTable[0]
					+ " (DealerName,roleName,name,ttime,creator,description,lastLoginTime,ipFixed,ipList,sid,pauseTime) values (?,?,?,?,?,?,?,?,?,?,?) "
					+ " ON DUPLICATE KEY UPDATE"
					+ " roleName=?,name=?,ttime=?,creator=?,description=?,lastLoginTime=?,ipFixed=?,ipList=?,sid=?,pauseTime=?";
		}
		return sql;
	}
}
