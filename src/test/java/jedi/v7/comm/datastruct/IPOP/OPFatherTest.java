package jedi.v7.comm.datastruct.IPOP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * A reply is matched to its request by the request's ID and hash.
 */
public class OPFatherTest {

	static class IP_TEST1001 extends IPFather {
		private static final long serialVersionUID = 1L;
	}

	@Test
	public void replyKeepsIdAndHashOfItsRequest() {
		IP_TEST1001 request = new IP_TEST1001();
		OPFather reply = new OPFather(request);
		assertEquals("TEST1001", request.get_ID());
		assertEquals("TEST1001", reply.get_ID());
		assertEquals(request.get_HashID(), reply.get_HashID());
		assertFalse(request.get_HashID().equals(new IP_TEST1001().get_HashID()));
	}
}
