package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Where the quote clients take their CQTS servers from: the client's login server list
 * (run/config/login.obj) marks them with the group prefix CQTS, which the trade login passes by;
 * the quote console starts from no list at all.
 */
public class QuoteServerListTest
{
	@Test
	public void theQuoteServersAreTheCqtsGroupAndTheTradeLoginPassesThemBy() throws Exception
	{
		ServerSelector2.fetchListFromUrl("run/config/login.obj");

		for (boolean secure : new boolean[] {true, false})
		{
			ArrayList<ServerEntry> quotes = ServerSelector2.listQuoteServers(secure);
			assertEquals(1, quotes.size());
			assertEquals("127.0.0.1", quotes.get(0).getHost());
			assertEquals(40133, quotes.get(0).getPort());
		}
		assertArrayEquals(new String[] {"127.0.0.1:27431"}, ServerSelector2.createSecure("demo").getServerNames());
		assertArrayEquals(new String[] {"127.0.0.1:27431"}, ServerSelector2.createPlain("demo").getServerNames());
	}

	@Test
	public void anEmptyListNameGivesAnEmptyListSoTheQuoteConsoleStarts() throws Exception
	{
		ServerList list = ServerSelector2.fetchListFromUrl("");
		assertTrue(list.getSecureGroups().isEmpty());
		assertTrue(list.getPlainGroups().isEmpty());

		ConsoleCommandHandler2 console = new ConsoleCommandHandler2();
		console.onExit();
	}
}
