/*
 * Saves one record 31 days old and one 29 days old into a LogFacade2 on an in-memory H2 database,
 * keeps 30 days, runs RecordClearTask and expects only the 29-day record to remain.
 */
package allone.component.log.bank.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allone.component.log.bank.comm.db.LogData;

import java.sql.Timestamp;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

import unnamed.LogFacade2;

/**
 * The bank log purge on a database in MySQL mode: records older than the kept days go, newer ones stay.
 */
public class RecordClearTaskTest {

	/**
	 * 86,400,000 ms, a long, so daysAgo * DAY is computed in long arithmetic.
	 */
	private static final long DAY = 24L * 3600L * 1000L;

	@Test
	public void purgeRemovesOnlyRecordsPastTheKeptDays() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so saved rows
		// stay until the JVM ends.
		ds.setURL("jdbc:h2:mem:banklog;MODE=MySQL;DB_CLOSE_DELAY=-1");
		LogFacade2 facade = new LogFacade2("BankLogTest", null);
		assertTrue(facade.start(1, "BANK", false, true, ds));
		try {
			facade.setKeepDataDays(30);
			assertTrue(facade.save(record("ORDER-OLD", 31)));
			assertTrue(facade.save(record("ORDER-NEW", 29)));

			assertTrue(new RecordClearTask(facade).clearRecords());

			// A start at the epoch matches every saved record.
			List left = facade.findAfter(new Timestamp(0), null);
			assertEquals(1, left.size());
			assertEquals("ORDER-NEW", ((LogData) left.get(0)).getOrderUID());
		} finally {
			facade.shutdown();
		}
	}

	private static LogData record(String orderUid, int daysAgo) {
		LogData data = new LogData();
		data.setLogTime(new Timestamp(System.currentTimeMillis() - daysAgo * DAY));
		data.setOrderUID(orderUid);
		data.setOrderStatus(3);
		data.setAccount(1001);
		return data;
	}
}
