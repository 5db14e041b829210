/*
 * Builds two sessions for the same client name on real loopback sockets, one started 30 days
 * before the other, and sorts them with SessionComparator under SORT_BY_ORDER; the later start
 * must come first.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Sessions of one client, sorted by SessionComparator outside the ping-delay mode: the one started
 * last comes first.
 */
public class SessionComparatorTest {

	@Test
	public void newestStartComesFirstEvenMonthsApart() throws Exception {
		InetAddress local = InetAddress.getLoopbackAddress();
		try (ServerSocket server = new ServerSocket(0, 2, local);
				Socket s1 = new Socket(local, server.getLocalPort());
				Socket s2 = new Socket(local, server.getLocalPort())) {
			long now = System.currentTimeMillis();
			// 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647);
			// the L keeps the product in long arithmetic, so the gap does not wrap into a negative
			// int.
			long thirtyDays = 30L * 24 * 3600 * 1000;
			ClientSession2 older = new ClientSession2(null, new ServerConfig(),
					new SocketConnection(s1, null, null, null, "client", now - thirtyDays, 0));
			ClientSession2 newer = new ClientSession2(null, new ServerConfig(),
					new SocketConnection(s2, null, null, null, "client", now, 0));

			SessionRegistry2 registry = new SessionRegistry2();
			registry.config = new ServerConfig();
			registry.config.setSortMode(TimeoutConfig.SORT_BY_ORDER);
			List list = new ArrayList();
			list.add(older);
			list.add(newer);
			Collections.sort(list, new SessionComparator(registry));

			assertSame(newer, list.get(0));
		}
	}
}
