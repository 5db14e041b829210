package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1001;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1001;

/**
 * Sends CQTS requests through the CQTS dispatcher, as the server session does after decoding them.
 * The snapshot request (IP_CQTS1011) goes through the whole server in CqtsStartTest.
 */
public class CqtsDispatchTest
{
	@Test
	public void loginReachesItsHandler()
	{
		IP_CQTS1001 ip = new IP_CQTS1001();
		ip.setUserName("terminal1");

		CQTSOPFather op = TradeDispatcher2.getInstance().dispatch(ip);

		assertTrue(op instanceof OP_CQTS1001);
		assertTrue(op.isSucceed());
		assertEquals(OP_CQTS1001.RESULT_SUCCEED, ((OP_CQTS1001) op).getResult());
		assertEquals(ip.get_HashID(), op.get_HashID());
	}

	@Test
	public void unknownIdIsRefused()
	{
		IP_CQTS1001 ip = new IP_CQTS1001();
		ip.set_ID("CQTS9999");

		CQTSOPFather op = TradeDispatcher2.getInstance().dispatch(ip);

		assertFalse(op.isSucceed());
		assertEquals("TradeCaptain0001", op.getErrCode());
	}
}
