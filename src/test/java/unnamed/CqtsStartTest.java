package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import allone.quote.terminal.v01.CQTS.CqtsInitializer;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS2001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS2001;

import jedi.v7.quote.common.CycleConstants;
import jedi.v7.quote.common.QuoteData;

/**
 * The CQTS start path as its web application runs it: config, login to the quote server (QS),
 * quote snapshot, then the terminal port; a terminal then gets the snapshot over that port.
 */
public class CqtsStartTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static int freePort() throws Exception {
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		return port;
	}

	private void write(File file, String text) throws Exception {
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	@Test
	public void terminalGetsTheQuoteServersSnapshotOverTheClientPort() throws Exception {
		// the QS: answers the cycle and snapshot queries that CQTS sends at start
		ServerConfig qsConfig = new ServerConfig();
		qsConfig.setPort(freePort());
		qsConfig.addClient(new ClientEntry("QT01-CQTS", "", new String[] {"127.0.0.1"}));
		ServerCore qs = new ServerCore(qsConfig, new AttributeStore() {
			public void set(String name, Object value) {
			}

			public Object get(String name, Object request) {
				if (request instanceof IP_QS2001) {
					OP_QS2001 op = new OP_QS2001((IP_QS2001) request);
					op.setCycles(new int[] {CycleConstants.CYCLE_MIN1});
					op.setSucceed(true);
					return op;
				}
				QuoteData quote = new QuoteData();
				quote.setInstrument("EURUSD");
				quote.setBid(1.2345);
				OP_QS1001 op = new OP_QS1001((IP_QS1001) request);
				op.setDatas(new QuoteData[] {quote});
				op.setSucceed(true);
				return op;
			}
		});
		assertTrue(qs.start());

		int clientPort = freePort();
		File config = dir.newFolder("config");
		write(new File(config, "config.xml"), "<config><client port=\"" + clientPort + "\"/><log path=\""
				+ dir.newFolder("log").getPath() + "\" debug=\"false\"/></config>");
		write(new File(config, "sourceConfig.xml"), "<ClientConfig><Server IP=\"127.0.0.1\" PORT=\""
				+ qsConfig.getPort() + "\"/><Client NAME=\"QT01-CQTS\" PASSWORD=\"\" BACKUP=\"M-S\"/></ClientConfig>");

		boolean started = CqtsInitializer.getInstance().init(dir.getRoot().getPath());
		QuoteGateway terminal = new QuoteGateway();
		try {
			assertTrue(started);
			ServerPool.getInstance().clear();
			terminal.addServer("127.0.0.1", clientPort);
			terminal.connect(new QuoteGatewayListener() {
				public void onQuote(QuoteData quote) {
				}

				public void onGatewayInfo(QuoteGateWayInforFather infor) {
				}

				public void onConnected(CqtsNode node) {
				}

				public void onDisconnected(CqtsNode node) {
				}
			}, new LoginCredentials() {
				public String getUsername() {
					return "terminal1";
				}

				public String getPassword() {
					return "";
				}
			});
			for (int i = 0; i < 100 && !terminal.isConnected(); i++)
				Thread.sleep(100);
			QuoteData[] quotes = terminal.queryQuotes();

			assertEquals(1, quotes.length);
			assertEquals("EURUSD", quotes[0].getInstrument());
		} finally {
			terminal.disconnect();
			ServerPool.getInstance().clear();
			if (started)
				QuoteClientManager.getInstance().stop();
			QuoteService2.getInstance().logout();
			QuoteFacade.getInstance().clearCache();
			qs.stop();
		}
	}
}
