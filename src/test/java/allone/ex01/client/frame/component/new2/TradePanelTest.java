/*
 * Logs in as the demo user once for the class, then builds a TradePanel for an instrument that is
 * registered but has no quote, and checks that its stop and limit spinners exist. Setup order
 * matters. Trade options are read while user.dir points at run. user.dir is then moved to the
 * fixture folder before login. Listeners that do nothing are registered first, in the main
 * window's place. The original user.dir is restored after the class.
 */
package allone.ex01.client.frame.component.new2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.frame.price.QuoteDataCache;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import standin.trade.TradeFixture;
import unnamed.ConfigManager;
import unnamed.ListenerRegistry3;
import unnamed.MarginListener;
import unnamed.MarketDataListener;

/**
 * The trade dialog's panel opens after the demo login for an instrument whose first quote has not
 * arrived yet.
 */
public class TradePanelTest {

	private static String userDir;

	@BeforeClass
	public static void login() throws Exception {
		TradeFixture fixture = TradeFixture.get();
		userDir = System.getProperty("user.dir");
		// the client's trade options, from run/config/clientConfig.xml
		System.setProperty("user.dir", new File(userDir, "run").getAbsolutePath());
		Configuration.configure();
		System.setProperty("user.dir", fixture.folder.getAbsolutePath());
		// in place of the main window, which hears of accounts and margins
		ListenerRegistry3.setTradeListener((MarketDataListener) Proxy.newProxyInstance(MarketDataListener.class
				.getClassLoader(), new Class[] { MarketDataListener.class }, (proxy, method, args) -> null));
		ListenerRegistry3.setMarginListener((MarginListener) Proxy.newProxyInstance(MarginListener.class
				.getClassLoader(), new Class[] { MarginListener.class }, (proxy, method, args) -> null));
		assertEquals(0, ConfigManager.getInstance().login(true, "demo", "demo1234"));
		assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, DBClientConfig.getAllCfgKeys(Locale.US)));
	}

	@AfterClass
	public static void logout() {
		ConfigManager.getInstance().reset();
		System.setProperty("user.dir", userDir);
	}

	@Test
	public void opensBeforeTheFirstQuote() throws Exception {
		// an instrument like EUR/USD that has no quote yet
		Instrument instrument = new Instrument();
		// copyProperties fills the new object from the registered EUR/USD instrument, so only the
		// instrument name differs.
		PropertyUtils.copyProperties(instrument, InstrumentRegistry.getInstance().findInstrument("EUR/USD"));
		instrument.setInstrument("EUR/CAD");
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { instrument });
		// No quote is cached for the new name, so the panel has to build without a first price.
		assertNull(QuoteDataCache.getQuoteData("EUR/CAD"));

		final TradePanel[] panel = new TradePanel[1];
		// The panel is created on the event thread and passed out through an array element. Its
		// spinner fields are then read from the test thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel[0] = new TradePanel("EUR/CAD");
			}
		});

		assertNotNull(panel[0].stopSpinner);
		assertNotNull(panel[0].limitSpinner);
	}
}
