/*
 * Stores and reads dealer login passwords in QT_DealerPassword, keyed by dealerName. Each instance
 * method takes a connection from getConnection, prepares one statement from a static SQL builder,
 * fills it with the matching static bind helper, runs it, and closes the statement and then the
 * connection. readPassword maps a row to an object holding dealerName and loginpass.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerPassword;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DealerPasswordDao extends BaseDao2{
	/**
	 * 按主键删除
	 * 
	 * @param dealerName
	 * @throws SQLException 
	 */
	public int deleteByDealerName( String dealerName) throws SQLException
	{
		// Holds the update count: the number of rows whose dealerName equals the argument, or 0 if
		// none.
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql="delete from QT_DealerPassword where dealerName=?";
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			stmt.setObject(1,dealerName);
			i=stmt.executeUpdate();
		}
		finally
		{
			// Close failures are ignored so they don't hide an SQLException from the statement or
			// lose the count.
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
	 * @param password
	 * @throws SQLException 
	 */
	public int insert( QT_DealerPassword password) throws SQLException
	{
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql=insertSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			// bindInsert fills dealerName and then loginpass, matching the column order of
			// insertSql.
			bindInsert(stmt,password);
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
	 * @param password
	 * @throws SQLException 
	 */
	public int update( QT_DealerPassword password) throws SQLException
	{
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql=updateSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			// bindUpdate fills three slots: dealerName and loginpass for SET, then dealerName
			// again for WHERE. The name is therefore kept and only loginpass can change, and an
			// unknown name updates nothing and returns 0.
			bindUpdate(stmt,password);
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
	 * @param password
	 * @throws SQLException 
	 */
	public int upsert( QT_DealerPassword password) throws SQLException
	{
		int i=0;
		Connection con=null;
		PreparedStatement stmt=null;
		String sql=upsertSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			// Inserts a new dealer. On a duplicate key it replaces only loginpass, using the third
			// placeholder.
			bindUpsert(stmt,password);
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
	 * @param passwords
	 * @throws SQLException 
	 */
	public int insertAll( QT_DealerPassword[] passwords) throws SQLException
	{
		int rs=0;
		Connection con=null;
		PreparedStatement stmt=null;
		// Every password goes through the upsert in one batch, so an existing name is overwritten
		// rather than failing the batch.
		String sql=upsertSql();
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			for(QT_DealerPassword password:passwords)
			{
				bindUpsert(stmt,password);
				stmt.addBatch();
			}
			// Only positive counts add to the total, so driver markers such as -2 or -3 are
			// skipped. Under MySQL an updated existing row counts 2, so counts {1, 2} give 3 for
			// two passwords.
			for(int c:stmt.executeBatch()) if(c>0) rs+=c;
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
	public QT_DealerPassword[] findAll() throws SQLException
	{
		ArrayList<QT_DealerPassword> list=new ArrayList<QT_DealerPassword>();
		Connection con=null;	
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String sql="select * from QT_DealerPassword";		
		try{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			rs=stmt.executeQuery();
			while(rs.next())
			{
				// The method returns an empty array, not null, when the table has no rows.
				list.add(readPassword(rs));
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
		return list.toArray(new QT_DealerPassword[0]);
	}
	/**
	 * 按主键查询
	 
   	 * @param dealerName
	 * @return
	 * @throws SQLException 
	 */
	public QT_DealerPassword findByDealerName( String dealerName) throws SQLException
	{
		Connection con=null;
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String sql="select * from QT_DealerPassword"+" where dealerName=?";
		try
		{
			con=getConnection();
			stmt=con.prepareStatement(sql);
			stmt.setObject(1,dealerName);
			rs=stmt.executeQuery();
			// Returns the first matching row, or falls through to null when none matches.
			while(rs.next())
			{
				return readPassword(rs);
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
	 * Maps the current row, so rs must already be positioned by next().
	 */
	public static QT_DealerPassword readPassword(ResultSet rs) throws SQLException
	{
		QT_DealerPassword password=new QT_DealerPassword();
		password.setDealerName(rs.getString("dealerName"));
		password.setLoginpass(rs.getString("loginpass"));
		return password;
	}
	public static void readPasswordInto(ResultSet rs,QT_DealerPassword password) throws SQLException
	{
		password.setDealerName(rs.getString("dealerName"));
		password.setLoginpass(rs.getString("loginpass"));
	}
	public static void bindInsert(PreparedStatement stmt,QT_DealerPassword password) throws SQLException
	{
		stmt.setObject( 1 , password.getDealerName() );
		stmt.setObject( 2 , password.getLoginpass() );
	}
	/**
	 * Without an argument it uses QT_DealerPassword. Otherwise it uses table[0] and ignores any
	 * further names.
	 */
	public static String insertSql(String... table)
	{
		String sql=null;
		if(table.length<=0)
		{
			sql="insert into QT_DealerPassword(dealerName,loginpass) values (?,?)";
		}
		else
		{
			sql="insert into "+table[0]+"(dealerName,loginpass) values (?,?)";
		}
		return sql;
	}
	public static void bindUpdate(PreparedStatement stmt,QT_DealerPassword password) throws SQLException
	{
		stmt.setObject( 1 , password.getDealerName() );
		stmt.setObject( 2 , password.getLoginpass() );
		stmt.setObject( 3 , password.getDealerName() );
	}
	
	public static String updateSql(String... table)
	{
		String sql=null;
		if(table.length<=0)
		{
			sql="update QT_DealerPassword set dealerName=?,loginpass=? where dealerName=?";
		}
		else
		{
			sql="update "+table[0]+" set dealerName=?,loginpass=? where dealerName=?";
		}
		return sql;
	}
	/**
	 * Slot 3 repeats loginpass for the ON DUPLICATE KEY UPDATE clause. dealerName isn't bound
	 * again because that clause doesn't change the key.
	 */
	public static void bindUpsert(PreparedStatement stmt,QT_DealerPassword password) throws SQLException
	{
		stmt.setObject( 1 , password.getDealerName() );
		stmt.setObject( 2 , password.getLoginpass() );
		/***************** for MySql on duplicate key ***************/
		stmt.setObject( 3 , password.getLoginpass() );
	}
	/**
	 * Chooses the table the same way insertSql does. A collision on an existing key updates only
	 * loginpass.
	 */
	public static String upsertSql(String... table)
	{
		String sql=null;
		if(table.length<=0)
		{
			/************ use MySql ****************/
			sql="insert into QT_DealerPassword(dealerName,loginpass) values (?,?) "+
			" ON DUPLICATE KEY UPDATE loginpass=?";
		}
		else
		{
			/************ use MySql ****************/
			sql="insert into "+table[0]+" (dealerName,loginpass) values (?,?) "+
			" ON DUPLICATE KEY UPDATE loginpass=?";
		}
		return sql;
	}
}
