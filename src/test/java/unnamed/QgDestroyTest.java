/*
 * Starts the shared QG fixture and waits up to 30 s (300 steps of 100 ms) for QG's DCode session
 * to appear. It then calls destroy on a new QuoteGateway2 and checks that, within 10 s, QG has
 * left the dealer bus and has no DCode session left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * QG's destroy (its web application stopping) on QG as it runs (QgTestFixture).
 */
public class QgDestroyTest
{
	private static int dcodeSessions()
	{
		return TradeCaptain.getInstance().sessionManager.getMonitorData().getSessionContainerInfo().getSessionInfoList().size();
	}

	@Test
	public void destroyDropsTheDealerBusAndDCodeLinks() throws Exception
	{
		QgTestFixture.start();
		for (int i = 0; i < 300 && dcodeSessions() == 0; i++)
			Thread.sleep(100);
		assertTrue("QG's DCode session is up", dcodeSessions() > 0);

		new QuoteGateway2().destroy();

		for (int i = 0; i < 100 && QgTestFixture.bus().isLinked("QT01-DEALERSERVER"); i++)
			Thread.sleep(100);
		assertFalse("QG left the dealer bus", QgTestFixture.bus().isLinked("QT01-DEALERSERVER"));
		assertEquals("QG's DCode session is closed", 0, dcodeSessions());
	}
}
