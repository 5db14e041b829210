/*
 * Stores and reads QT_DealerOperateLog rows. Each instance method takes a connection from
 * getConnection, prepares one statement, binds values through the static bind helper that pairs
 * with its static SQL builder, runs it, and closes the statement and then the connection. readLog
 * and readLogInto map the current result row to a log object. The placeholder order in each bind
 * helper must match the column order in its SQL builder, and a builder can target another table by
 * name.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DealerOperateLogDao extends BaseDao2{
	/**
	 * 按主键删除
	 * 
	 * @param rid
	 * @throws SQLException 
	 */
	public int deleteByRid( long rid) throws SQLException
	{
		// Holds the JDBC update count: the number of rows whose rid matched, or 0 if none did.
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql="delete from QT_DealerOperateLog where rid=?";
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			stmt.setObject(1,rid);
			i=stmt.executeUpdate();
		}
		finally
		{
			// The statement is closed before its connection. Close failures are swallowed so they
			// don't replace an SQLException from the query or discard the count already obtained.
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return i;
	}

	/**
	 * 新增
	 * 
	 * @param log
	 * @throws SQLException 
	 */
	public int insert( QT_DealerOperateLog log) throws SQLException
	{
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		// The insert column list leaves out rid, so this method never writes the value of
		// log.getRid().
		String sql=insertSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			bindInsert(stmt,log);
			i=stmt.executeUpdate();
		}
		finally
		{
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return i;
	}

	/**
	 * 更新
	 * 
	 * @param log
	 * @throws SQLException 
	 */
	public int update( QT_DealerOperateLog log) throws SQLException
	{
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql=updateSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			// updateSql has 12 placeholders: rid and the ten data columns in SET, then rid again
			// in WHERE. bindUpdate fills both rid slots from the same getter, so the row keeps its
			// rid. A log whose rid matches no row updates nothing and returns 0.
			bindUpdate(stmt,log);
			i=stmt.executeUpdate();
		}
		finally
		{
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return i;
	}

	/**
	 * 新增或更新
	 * 
	 * @param log
	 * @throws SQLException 
	 */
	public int upsert( QT_DealerOperateLog log) throws SQLException
	{
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql=upsertSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			// bindUpsert fills 21 placeholders: 11 for the inserted row including rid, then 10 for
			// the ON DUPLICATE KEY UPDATE part, which rewrites every column except rid.
			bindUpsert(stmt,log);
			i=stmt.executeUpdate();
		}
		finally
		{
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return i;
	}

	/**
	 * 批量新增或覆盖
	 * 
	 * @param logs
	 * @throws SQLException 
	 */
	public int insertAll( QT_DealerOperateLog[] logs) throws SQLException
	{
		int rs=0;
		Connection con=null;
		PreparedStatement stmt=null;
		// All logs go through the upsert statement in one batch, so a row that hits an existing
		// key is overwritten and does not fail the batch.
		String sql=upsertSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			for(QT_DealerOperateLog log:logs)
			{
				bindUpsert(stmt,log);
				stmt.addBatch();
			}
			for(int c:stmt.executeBatch())
			{
				// Only positive counts are added, so markers such as Statement.SUCCESS_NO_INFO
				// (-2) or EXECUTE_FAILED (-3) are skipped. Under MySQL's ON DUPLICATE KEY UPDATE a
				// new row counts 1 and a changed existing row counts 2, so counts {1, 2, -2} give
				// 3.
				if(c>0)rs+=c;
			}
		}
		finally
		{
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return rs;
	}

	/**
	 * 列出所有
	 * 
	 * @return
	 * @throws SQLException 
	 */
	public QT_DealerOperateLog[] findAll() throws SQLException
	{
		ArrayList<QT_DealerOperateLog> list=new ArrayList<QT_DealerOperateLog>();
		Connection con=null;	
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String sql="select * from QT_DealerOperateLog";		
		try{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			rs=stmt.executeQuery();
			while(rs.next())
			{
				// Every row of the table is mapped by readLog. With no rows the result is an empty
				// array, not null.
				list.add(readLog(rs));
			}
		}
		finally
		{
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return list.toArray(new QT_DealerOperateLog[0]);
	}
	/**
	 * 按主键查询
	 
   	 * @param rid
	 * @return
	 * @throws SQLException 
	 */
	public QT_DealerOperateLog findByRid( long rid) throws SQLException
	{
		Connection con=null;
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String sql="select * from QT_DealerOperateLog"+" where rid=?";
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			stmt.setObject(1,rid);
			rs=stmt.executeQuery();
			// The loop returns on the first row, so any later rows with the same rid are ignored.
			// With no row, execution falls through to return null.
			while(rs.next())
			{
				return readLog(rs);
			}
		}
		finally
		{
			try
			{
				if(stmt!=null)stmt.close();
			}
			catch(Exception e)
			{}
			try
			{
				if(con!=null)con.close();
			}
			catch(Exception e)
			{}
		}
		return null;
	}

	/**
	 * Builds a new log from the current row. The caller must already have moved rs onto a row with
	 * next(), and the column labels must match the table's column names.
	 */
	public static QT_DealerOperateLog readLog(ResultSet rs) throws SQLException
	{
		QT_DealerOperateLog log=new QT_DealerOperateLog();
		log.setRid(rs.getLong("rid"));
		log.setRoleType(rs.getInt("roleType"));
		log.setDealerName(rs.getString("dealerName"));
		log.setIpAddress(rs.getString("ipAddress"));
		log.setOperateTime(rs.getTimestamp("operateTime"));
		log.setIsSucceed(rs.getInt("isSucceed"));
		log.setTradeId(rs.getString("tradeId"));
		log.setDescription(rs.getString("description"));
		// Blob positions start at 1, so getBytes(1, length) reads the whole value. The long length
		// is cast to int.
		Blob blob=rs.getBlob("tradeIp");
		log.setTradeIp(blob.getBytes(1, (int)blob.length()));
		Blob blob1=rs.getBlob("tradeOp");
		log.setTradeOp(blob1.getBytes(1, (int)blob1.length()));
		log.setComment(rs.getString("comment"));
		return log;
	}
	/**
	 * Same mapping as readLog, but it writes into an object the caller passes in instead of
	 * creating a new one.
	 */
	public static void readLogInto(ResultSet rs,QT_DealerOperateLog log) throws SQLException
	{
		log.setRid(rs.getLong("rid"));
		log.setRoleType(rs.getInt("roleType"));
		log.setDealerName(rs.getString("dealerName"));
		log.setIpAddress(rs.getString("ipAddress"));
		log.setOperateTime(rs.getTimestamp("operateTime"));
		log.setIsSucceed(rs.getInt("isSucceed"));
		log.setTradeId(rs.getString("tradeId"));
		log.setDescription(rs.getString("description"));
		Blob blob=rs.getBlob("tradeIp");
		log.setTradeIp(blob.getBytes(1, (int)blob.length()));
		Blob blob1=rs.getBlob("tradeOp");
		log.setTradeOp(blob1.getBytes(1, (int)blob1.length()));
		log.setComment(rs.getString("comment"));
	}
	/**
	 * Binds the ten insertSql placeholders in column order, from roleType to comment. operateTime
	 * passes through toTimestamp, and both byte arrays are sent as streams with their exact
	 * lengths.
	 */
	public static void bindInsert(PreparedStatement stmt,QT_DealerOperateLog log) throws SQLException
	{
		stmt.setObject( 1 , log.getRoleType() );
		stmt.setObject( 2 , log.getDealerName() );
		stmt.setObject( 3 , log.getIpAddress() );
		stmt.setObject( 4 , toTimestamp(log.getOperateTime()) );
		stmt.setObject( 5 , log.getIsSucceed() );
		stmt.setObject( 6 , log.getTradeId() );
		stmt.setObject( 7 , log.getDescription() );
		stmt.setBinaryStream(8, new java.io.ByteArrayInputStream(log.getTradeIp()), log.getTradeIp().length);
		stmt.setBinaryStream(9, new java.io.ByteArrayInputStream(log.getTradeOp()), log.getTradeOp().length);
		stmt.setObject( 10 , log.getComment() );
	}
	/**
	 * With no argument the default table is used. Otherwise table[0] replaces it and any further
	 * names are ignored; for example, insertSql("X") inserts the same columns into X.
	 */
	public static String insertSql(String... table)
	{
		String sql=null;
		if(table.length<=0)
		{
			sql="insert into QT_DealerOperateLog(roleType,dealerName,ipAddress,operateTime,isSucceed,tradeId,description,tradeIp,tradeOp,comment) values (?,?,?,?,?,?,?,?,?,?)";
		}
		else
		{
			sql="insert into "+table[0]+"(roleType,dealerName,ipAddress,operateTime,isSucceed,tradeId,description,tradeIp,tradeOp,comment) values (?,?,?,?,?,?,?,?,?,?)";
		}
		return sql;
	}
	public static void bindUpdate(PreparedStatement stmt,QT_DealerOperateLog log) throws SQLException
	{
		stmt.setObject( 1 , log.getRid() );
		stmt.setObject( 2 , log.getRoleType() );
		stmt.setObject( 3 , log.getDealerName() );
		stmt.setObject( 4 , log.getIpAddress() );
		stmt.setObject( 5 , toTimestamp(log.getOperateTime()) );
		stmt.setObject( 6 , log.getIsSucceed() );
		stmt.setObject( 7 , log.getTradeId() );
		stmt.setObject( 8 , log.getDescription() );
		stmt.setBinaryStream(9, new java.io.ByteArrayInputStream(log.getTradeIp()), log.getTradeIp().length);
		stmt.setBinaryStream(10, new java.io.ByteArrayInputStream(log.getTradeOp()), log.getTradeOp().length);
		stmt.setObject( 11 , log.getComment() );
		stmt.setObject( 12 , log.getRid() );
	}
	
	public static String updateSql(String... table)
	{
		String sql=null;
		if(table.length<=0)
		{
			sql="update QT_DealerOperateLog set rid=?,roleType=?,dealerName=?,ipAddress=?,operateTime=?,isSucceed=?,tradeId=?,description=?,tradeIp=?,tradeOp=?,comment=? where rid=?";
		}
		else
		{
			sql="update "+table[0]+" set rid=?,roleType=?,dealerName=?,ipAddress=?,operateTime=?,isSucceed=?,tradeId=?,description=?,tradeIp=?,tradeOp=?,comment=? where rid=?";
		}
		return sql;
	}
	/**
	 * Slots 12 to 21 repeat the values of slots 2 to 11 for the UPDATE clause and must keep that
	 * clause's column order.
	 */
	public static void bindUpsert(PreparedStatement stmt,QT_DealerOperateLog log) throws SQLException
	{
		stmt.setObject( 1 , log.getRid() );
		stmt.setObject( 2 , log.getRoleType() );
		stmt.setObject( 3 , log.getDealerName() );
		stmt.setObject( 4 , log.getIpAddress() );
		stmt.setObject( 5 , toTimestamp(log.getOperateTime()) );
		stmt.setObject( 6 , log.getIsSucceed() );
		stmt.setObject( 7 , log.getTradeId() );
		stmt.setObject( 8 , log.getDescription() );
		stmt.setBinaryStream(9, new java.io.ByteArrayInputStream(log.getTradeIp()), log.getTradeIp().length);
		stmt.setBinaryStream(10, new java.io.ByteArrayInputStream(log.getTradeOp()), log.getTradeOp().length);
		stmt.setObject( 11 , log.getComment() );
		/***************** for MySql on duplicate key ***************/
		stmt.setObject( 12 , log.getRoleType() );
		stmt.setObject( 13 , log.getDealerName() );
		stmt.setObject( 14 , log.getIpAddress() );
		stmt.setObject( 15 , toTimestamp(log.getOperateTime()) );
		stmt.setObject( 16 , log.getIsSucceed() );
		stmt.setObject( 17 , log.getTradeId() );
		stmt.setObject( 18 , log.getDescription() );
		stmt.setBinaryStream(19, new java.io.ByteArrayInputStream(log.getTradeIp()), log.getTradeIp().length);
		stmt.setBinaryStream(20, new java.io.ByteArrayInputStream(log.getTradeOp()), log.getTradeOp().length);
		stmt.setObject( 21 , log.getComment() );
	}
	/**
	 * Chooses the table the same way insertSql does. The MySQL update branch fires when the new
	 * row collides with an existing primary or unique key value.
	 */
	public static String upsertSql(String... table)
	{
		String sql=null;
		if(table.length<=0)
		{
			/************ use MySql ****************/
			sql="insert into QT_DealerOperateLog(rid,roleType,dealerName,ipAddress,operateTime,isSucceed,tradeId,description,tradeIp,tradeOp,comment) values (?,?,?,?,?,?,?,?,?,?,?) "+
			" ON DUPLICATE KEY UPDATE roleType=?,dealerName=?,ipAddress=?,operateTime=?,isSucceed=?,tradeId=?,description=?,tradeIp=?,tradeOp=?,comment=?";
		}
		else
		{
			/************ use MySql ****************/
			sql="insert into "+table[0]+" (rid,roleType,dealerName,ipAddress,operateTime,isSucceed,tradeId,description,tradeIp,tradeOp,comment) values (?,?,?,?,?,?,?,?,?,?,?) "+
			" ON DUPLICATE KEY UPDATE roleType=?,dealerName=?,ipAddress=?,operateTime=?,isSucceed=?,tradeId=?,description=?,tradeIp=?,tradeOp=?,comment=?";
		}
		return sql;
	}
}
