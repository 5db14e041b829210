/*
 * Fills the instrument registry with three forex instruments and their quotes, then builds the
 * shipped rate calculator plug-in and drives a RateCalcPanel as a user would. Each conversion
 * creates a fresh panel on the Swing thread and types a rate into its first text field. It then
 * polls the second field until text appears or five seconds pass. The registry, account registry
 * and language provider are class-wide shared state, set once before any test. The utility
 * dispatcher is stopped after all tests.
 */
package jedi.v7.P1.client.tool.plug.ratecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.tool.plug.AbstractPlugManager;
import jedi.v7.P1.client.tool.plug.lang.AbstractPlugLangProvider;
import jedi.v7.client.station.api.thirdpart.UtilityAPIImpl;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AccountRegistry;
import unnamed.EventDispatcher;

/**
 * The rate calculator plug-in of run/plug/plugsetting.xml converts a typed rate through the live price of the cross
 * instrument.
 */
public class RateCalcPluginTest {

	/**
	 * Shared by the manager and every panel; it reads the English language file, and instrument
	 * names pass through unchanged.
	 */
	private static AbstractPlugLangProvider lang;

	@BeforeClass
	public static void loadInstrumentsAndPrices() {
		InstrumentRegistry registry = InstrumentRegistry.getInstance();
		// The digits match the decimals of the expected results: three for the JPY pairs and five
		// for EUR/USD, as in "1.25000".
		registry.loadInstruments(new Instrument[] { instrument("EUR/USD", "EUR", "USD", 5),
				instrument("USD/JPY", "USD", "JPY", 3), instrument("EUR/JPY", "EUR", "JPY", 3) });
		// The cross rates in the test are mid prices; for example EUR/JPY's bid 163.440 and ask
		// 163.470 give 163.455.
		registry.updateQuote(quote("EUR/USD", 1.10240, 1.10260));
		registry.updateQuote(quote("USD/JPY", 148.250, 148.270));
		registry.updateQuote(quote("EUR/JPY", 163.440, 163.470));
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(100001);
		strategy.setAeid("demo");
		AccountRegistry.getInstance().putStrategy(strategy);
		lang = new AbstractPlugLangProvider("run/config/lang/lang", Locale.ENGLISH) {
			public String getInstrumentName(String instrument) {
				return instrument;
			}
		};
	}

	@AfterClass
	public static void stopUtilityDispatcher() throws Exception {
		// The dispatcher sits in a private field of the UtilityAPIImpl singleton, so it is reached
		// by reflection under the field name as spelled. Stopping it ends its work once every test
		// of the class has run.
		Field field = UtilityAPIImpl.class.getDeclaredField("spanwser");
		field.setAccessible(true);
		((EventDispatcher) field.get(UtilityAPIImpl.getInstance())).stop();
	}

	@Test
	public void shippedPlugInConvertsThroughTheCrossRate() throws Exception {
		// The settings path is relative, so this manager also depends on running from the project
		// root.
		AbstractPlugManager manager = new AbstractPlugManager() {
			public String getPlugXMLFilePath() {
				return "run/plug/plugsetting.xml";
			}

			public void destroy() {
			}
		};
		manager.setPlugLangProvider(lang);
		assertTrue(manager.buildPlugs());
		// Unlike the echoing stub, lang looks the plug-in's menu key up in the English language
		// file.
		assertEquals("Rate calculator", manager.createPlugMenu().getText());

		// EUR/USD 1.25 with EUR/JPY at 163.455 gives USD/JPY 130.764; with USD/JPY at 148.26, EUR/JPY 185.325
		assertEquals("130.764", convert("EUR/USD|USD/JPY", "1.25"));
		// 148.26 is the USD/JPY mid of 148.250 and 148.270, and 148.26 × 1.25 = 185.325.
		assertEquals("185.325", convert("EUR/USD|EUR/JPY", "1.25"));
		// the other way round: USD/JPY 130.764 with EUR/JPY at 163.455 gives EUR/USD 1.25
		assertEquals("1.25000", convert("USD/JPY|EUR/USD", "130.764"));
	}

	/**
	 * The pair string names the typed instrument and the target instrument, separated by "|". The
	 * first text field found is the input and the second is the output. The output is filled after
	 * the typing rather than during it, so the result is polled. If nothing appears in time, the
	 * last text read is returned, which may be empty.
	 */
	private static String convert(final String pair, final String rate) throws Exception {
		final JTextField[] fields = new JTextField[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				RateCalcPanel plug = new RateCalcPanel();
				plug.setPlugLangProvider(lang);
				plug.setParam(RateCalcPanel.ParamKey_InstrumentList, pair);
				List<JTextField> found = new ArrayList<JTextField>();
				// The order of the fields depends on the depth-first walk of collect, so index 0
				// and 1 rely on the panel's layout order.
				collect(plug.createUI(), found);
				fields[0] = found.get(0);
				fields[1] = found.get(1);
				fields[0].setText(rate);
			}
		});
		final String[] result = new String[1];
		// Each poll reads the field on the Swing thread and sleeps 20 ms between reads. The loop
		// stops at the first non-empty text or after 5000 ms.
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					result[0] = fields[1].getText();
				}
			});
			if (result[0].length() > 0) {
				break;
			}
			Thread.sleep(20);
		}
		return result[0];
	}

	/**
	 * Walks depth-first and does not look inside a text field, so text fields come back in the
	 * order they appear in the component tree.
	 */
	private static void collect(Component component, List<JTextField> found) {
		if (component instanceof JTextField) {
			found.add((JTextField) component);
		} else if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				collect(child, found);
			}
		}
	}

	private static Instrument instrument(String name, String base, String currency, int digits) {
		Instrument instrument = new Instrument();
		instrument.setInstrument(name);
		instrument.setInstrumentType("Forex");
		instrument.setMerchandiseName(base);
		instrument.setCurrencyName(currency);
		instrument.setDigits(digits);
		return instrument;
	}

	private static QuoteData quote(String instrument, double bid, double ask) {
		QuoteData quote = new QuoteData();
		quote.setInstrument(instrument);
		quote.setBid(bid);
		quote.setAsk(ask);
		// Marked tradeable, so the plug-in has a usable live price for every instrument.
		quote.setTradeable(true);
		return quote;
	}
}
