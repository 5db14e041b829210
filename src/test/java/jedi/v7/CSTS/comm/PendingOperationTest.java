/*
 * Checks that cancelling a pending request before its reply arrives releases the waiting caller at
 * once. The caller gets a failed result with the network error code and the same hash id as the
 * request it sent.
 */
package jedi.v7.CSTS.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * A caller waiting for the reply of a request to the CSTS gateway.
 */
public class PendingOperationTest
{
	/**
	 * The timeout makes a waitResult that never returns fail the test instead of hanging the
	 * build.
	 */
	@Test(timeout = 10000)
	public void closedConnectionFailsTheCaller()
	{
		IPFather request = new IPFather();
		PendingOperation pending = new PendingOperation(request);
		pending.cancel();

		OPFather result = pending.waitResult();
		assertFalse(result.isSucceed());
		assertEquals("ERR_NetErr", result.getErrCode());
		assertEquals(request.get_HashID(), result.get_HashID());
	}
}
