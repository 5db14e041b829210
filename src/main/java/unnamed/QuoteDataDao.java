/*
 * Stores and reads QuoteData rows in QT_QuoteData keyed by instrument. Every instance method opens
 * its own connection, builds its SQL with one of the static build methods, fills the placeholders
 * with the matching static bind method, runs it and closes everything. The build and bind pairs
 * must stay in step: each bind method sets exactly the positions its SQL declares, in the column
 * order instrument, quoteTime, openPrice, highPrice, lowPrice, yclosePrice, bid, ask, lastBid,
 * close, quoteDay, tradeVolume, lots. mapRow and fillRow do the reverse mapping from a result row.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import jedi.v7.quote.common.QuoteData;

public class QuoteDataDao extends BaseDao2 {

	/**
	 * Removes every row whose instrument equals the argument and returns how many were removed, 0
	 * when none matched.
	 */
	public int deleteByInstrument(String instrument) throws SQLException {
		int result = 0;
		Connection conn = null;
		PreparedStatement stmt = null;
		StringBuilder sb = new StringBuilder();
		sb.append("delete from QT_QuoteData");
		sb.append(" where instrument=?");
		String sql = sb.toString();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.setObject(1, instrument);
			result = stmt.executeUpdate();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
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
		return result;
	}

	/**
	 * Plain insert into the default table with the 13 columns bound by bindInsert; returns the
	 * driver's affected-row count.
	 */
	public int insert(QuoteData record) throws SQLException {
		int result = 0;
		Connection conn = null;
		PreparedStatement stmt = null;
		String sql = buildInsertSql();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			bindInsert(stmt, record);
			result = stmt.executeUpdate();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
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
		return result;
	}

	/**
	 * Rewrites all 13 columns of the row whose instrument matches record's instrument; instrument
	 * is set to the same value it is found by.
	 */
	public int update(QuoteData record) throws SQLException {
		int result = 0;
		Connection conn = null;
		PreparedStatement stmt = null;
		String sql = buildUpdateSql();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			bindUpdate(stmt, record);
			result = stmt.executeUpdate();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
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
		return result;
	}

	/**
	 * Inserts the record or, when the insert hits a duplicate key, overwrites the 12
	 * non-instrument columns with MySQL's ON DUPLICATE KEY UPDATE; MySQL reports 1 for a new row,
	 * 2 for a changed row and 0 for an unchanged one.
	 */
	public int upsert(QuoteData record) throws SQLException {
		int result = 0;
		Connection conn = null;
		PreparedStatement stmt = null;
		String sql = buildUpsertSql();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			bindUpsert(stmt, record);
			result = stmt.executeUpdate();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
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
		return result;
	}

	/**
	 * Sends every record as one batch using the upsert statement, so existing rows are updated
	 * rather than rejected; an empty array adds no commands and the total stays 0.
	 */
	public int insertAll(QuoteData[] records) throws SQLException {
		int result = 0;
		Connection conn = null;
		PreparedStatement stmt = null;
		String sql = buildUpsertSql();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			for (QuoteData record : records) {
				bindUpsert(stmt, record);
				stmt.addBatch();
			}
			int[] counts = stmt.executeBatch();
			// Only positive counts are summed because a driver may report a success without a row
			// count as a negative value; [1, 2, -2] sums to 3.
			for (int count : counts) {
				if (count > 0) {
					result += count;
				}
			}
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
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
		return result;
	}

	/**
	 * Loads the whole table into an array, which is empty when the table has no rows.
	 */
	public QuoteData[] selectAll() throws SQLException {
		ArrayList<QuoteData> result = new ArrayList<QuoteData>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		StringBuilder sb = new StringBuilder();
		sb.append("select * from QT_QuoteData");
		String sql = sb.toString();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			while (rs.next()) {
				QuoteData record = mapRow(rs);
				result.add(record);
			}
		} finally {
			// Closing the statement also closes the result set it produced, per JDBC.
			try {
				if (stmt != null) {
					stmt.close();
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
		return result.toArray(new QuoteData[0]);
	}

	/**
	 * Returns the first row with this instrument, or null when no row matches.
	 */
	public QuoteData selectByInstrument(String instrument) throws SQLException {
		QuoteData result = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		StringBuilder sb = new StringBuilder();
		sb.append("select * from QT_QuoteData");
		sb.append(" where instrument=?");
		String sql = sb.toString();
		try {
			conn = this.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.setObject(1, instrument);
			rs = stmt.executeQuery();
			if (rs.next()) {
				result = mapRow(rs);
			}
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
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
		return result;
	}

	/**
	 * Builds a new QuoteData from the current row; close is true only when the stored int is
	 * exactly 1, and a SQL NULL in a numeric column reads as 0.
	 */
	public static QuoteData mapRow(ResultSet rs) throws SQLException {
		QuoteData result = new QuoteData();
		result.setInstrument(rs.getString("instrument"));
		result.setQuoteTime(rs.getLong("quoteTime"));
		result.setOpenPrice(rs.getDouble("openPrice"));
		result.setHighPrice(rs.getDouble("highPrice"));
		result.setLowPrice(rs.getDouble("lowPrice"));
		result.setYclosePrice(rs.getDouble("yclosePrice"));
		result.setBid(rs.getDouble("bid"));
		result.setAsk(rs.getDouble("ask"));
		result.setLastBid(rs.getDouble("lastBid"));
		result.setClose(rs.getInt("close") == 1);
		result.setQuoteDay(rs.getString("quoteDay"));
		result.setTradeVolume(rs.getLong("tradeVolume"));
		result.setLots(rs.getLong("lots"));
		return result;
	}

	/**
	 * Same mapping as mapRow, but writes into an existing object so a caller can reuse one
	 * instance; the two must be changed together.
	 */
	public static void fillRow(ResultSet rs, QuoteData record) throws SQLException {
		record.setInstrument(rs.getString("instrument"));
		record.setQuoteTime(rs.getLong("quoteTime"));
		record.setOpenPrice(rs.getDouble("openPrice"));
		record.setHighPrice(rs.getDouble("highPrice"));
		record.setLowPrice(rs.getDouble("lowPrice"));
		record.setYclosePrice(rs.getDouble("yclosePrice"));
		record.setBid(rs.getDouble("bid"));
		record.setAsk(rs.getDouble("ask"));
		record.setLastBid(rs.getDouble("lastBid"));
		record.setClose(rs.getInt("close") == 1);
		record.setQuoteDay(rs.getString("quoteDay"));
		record.setTradeVolume(rs.getLong("tradeVolume"));
		record.setLots(rs.getLong("lots"));
	}

	/**
	 * Positions 1 to 13 follow the column list of buildInsertSql; close is written as 1 or 0, the
	 * form mapRow reads back.
	 */
	public static void bindInsert(PreparedStatement stmt, QuoteData record) throws SQLException {
		stmt.setObject(1, record.getInstrument());
		stmt.setObject(2, record.getQuoteTime());
		stmt.setObject(3, record.getOpenPrice());
		stmt.setObject(4, record.getHighPrice());
		stmt.setObject(5, record.getLowPrice());
		stmt.setObject(6, record.getYclosePrice());
		stmt.setObject(7, record.getBid());
		stmt.setObject(8, record.getAsk());
		stmt.setObject(9, record.getLastBid());
		stmt.setObject(10, (record.isClose() ? 1 : 0));
		stmt.setObject(11, record.getQuoteDay());
		stmt.setObject(12, record.getTradeVolume());
		stmt.setObject(13, record.getLots());
	}

	/**
	 * With no argument the SQL targets QT_QuoteData; otherwise the first argument becomes the
	 * table name and any further ones are ignored, so buildInsertSql("Q2") gives "insert into
	 * Q2(instrument,...)".
	 */
	public static String buildInsertSql(String... records) {
		String tName = null;
		if (records.length > 0) {
			tName = records[0];
		}
		String sql = null;
		if (records.length <= 0) {
			sql = "insert into QT_QuoteData(instrument,quoteTime,openPrice,highPrice,lowPrice,yclosePrice,bid,ask,lastBid,close,quoteDay,tradeVolume,lots) values (?,?,?,?,?,?,?,?,?,?,?,?,?)";
		} else {
			sql = "insert into " + tName + "(instrument,quoteTime,openPrice,highPrice,lowPrice,yclosePrice,bid,ask,lastBid,close,quoteDay,tradeVolume,lots) values (?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
		return sql;
	}

	/**
	 * Positions 1 to 13 fill the set list and position 14 is the instrument used in the where
	 * clause to find the row.
	 */
	public static void bindUpdate(PreparedStatement stmt, QuoteData record) throws SQLException {
		stmt.setObject(1, record.getInstrument());
		stmt.setObject(2, record.getQuoteTime());
		stmt.setObject(3, record.getOpenPrice());
		stmt.setObject(4, record.getHighPrice());
		stmt.setObject(5, record.getLowPrice());
		stmt.setObject(6, record.getYclosePrice());
		stmt.setObject(7, record.getBid());
		stmt.setObject(8, record.getAsk());
		stmt.setObject(9, record.getLastBid());
		stmt.setObject(10, (record.isClose() ? 1 : 0));
		stmt.setObject(11, record.getQuoteDay());
		stmt.setObject(12, record.getTradeVolume());
		stmt.setObject(13, record.getLots());
		stmt.setObject(14, record.getInstrument());
	}

	/**
	 * Same table-name rule as buildInsertSql: first argument if given, otherwise QT_QuoteData.
	 */
	public static String buildUpdateSql(String... records) {
		String tName = null;
		if (records.length > 0) {
			tName = records[0];
		}
		String sql = null;
		if (records.length <= 0) {
			sql = "update QT_QuoteData set instrument=?,quoteTime=?,openPrice=?,highPrice=?,lowPrice=?,yclosePrice=?,bid=?,ask=?,lastBid=?,close=?,quoteDay=?,tradeVolume=?,lots=? where instrument=?";
		} else {
			sql = "update " + tName + " set instrument=?,quoteTime=?,openPrice=?,highPrice=?,lowPrice=?,yclosePrice=?,bid=?,ask=?,lastBid=?,close=?,quoteDay=?,tradeVolume=?,lots=? where instrument=?";
		}
		return sql;
	}

	/**
	 * Positions 1 to 13 fill the values list and 14 to 25 repeat every field but instrument for
	 * the update part, so 25 parameters in all; instrument is never changed by the update.
	 */
	public static void bindUpsert(PreparedStatement stmt, QuoteData record) throws SQLException {
		stmt.setObject(1, record.getInstrument());
		stmt.setObject(2, record.getQuoteTime());
		stmt.setObject(3, record.getOpenPrice());
		stmt.setObject(4, record.getHighPrice());
		stmt.setObject(5, record.getLowPrice());
		stmt.setObject(6, record.getYclosePrice());
		stmt.setObject(7, record.getBid());
		stmt.setObject(8, record.getAsk());
		stmt.setObject(9, record.getLastBid());
		stmt.setObject(10, (record.isClose() ? 1 : 0));
		stmt.setObject(11, record.getQuoteDay());
		stmt.setObject(12, record.getTradeVolume());
		stmt.setObject(13, record.getLots());
		stmt.setObject(14, record.getQuoteTime());
		stmt.setObject(15, record.getOpenPrice());
		stmt.setObject(16, record.getHighPrice());
		stmt.setObject(17, record.getLowPrice());
		stmt.setObject(18, record.getYclosePrice());
		stmt.setObject(19, record.getBid());
		stmt.setObject(20, record.getAsk());
		stmt.setObject(21, record.getLastBid());
		stmt.setObject(22, (record.isClose() ? 1 : 0));
		stmt.setObject(23, record.getQuoteDay());
		stmt.setObject(24, record.getTradeVolume());
		stmt.setObject(25, record.getLots());
	}

	/**
	 * Table name comes from the first argument, else QT_QuoteData; the SQL uses MySQL's ON
	 * DUPLICATE KEY UPDATE syntax.
	 */
	public static String buildUpsertSql(String... records) {
		String tName = null;
		if (records.length > 0) {
			tName = records[0];
		}
		String sql = null;
		if (records.length <= 0) {
			sql = "insert into QT_QuoteData(instrument,quoteTime,openPrice,highPrice,lowPrice,yclosePrice,bid,ask,lastBid,close,quoteDay,tradeVolume,lots) values (?,?,?,?,?,?,?,?,?,?,?,?,?)  ON DUPLICATE KEY UPDATE quoteTime=?,openPrice=?,highPrice=?,lowPrice=?,yclosePrice=?,bid=?,ask=?,lastBid=?,close=?,quoteDay=?,tradeVolume=?,lots=?";
		} else {
			sql = "insert into " + tName + " (instrument,quoteTime,openPrice,highPrice,lowPrice,yclosePrice,bid,ask,lastBid,close,quoteDay,tradeVolume,lots) values (?,?,?,?,?,?,?,?,?,?,?,?,?)  ON DUPLICATE KEY UPDATE quoteTime=?,openPrice=?,highPrice=?,lowPrice=?,yclosePrice=?,bid=?,ask=?,lastBid=?,close=?,quoteDay=?,tradeVolume=?,lots=?";
		}
		return sql;
	}
}
