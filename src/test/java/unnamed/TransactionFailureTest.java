package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

/**
 * Connections handed out by the TransactionManager (as DaoManager opens them) go through
 * ConnectionProxy: a failing call must reach the caller as the driver's SQLException that
 * Connection declares.
 */
public class TransactionFailureTest
{
	@Test
	public void aFailingConnectionCallThrowsTheDriversSQLException() throws Exception
	{
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL("jdbc:h2:mem:transactionFailure");
		DataSourceStore store = new DataSourceStore(ds);
		store.connect();
		TransactionManager transactions = new TransactionManager();
		transactions.setConnectionSource(store);
		transactions.begin();
		Connection con = transactions.getConnection();
		try
		{
			con.prepareStatement("select * from NoSuchTable");
			fail("statement on a missing table was prepared");
		}
		catch (SQLException e)
		{
			// class 42: the statement names no existing table
			assertTrue(e.getSQLState().startsWith("42"));
		}
		finally
		{
			transactions.release();
		}
	}
}
