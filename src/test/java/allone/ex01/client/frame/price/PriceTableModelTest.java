/*
 * Checks PriceTableModel's rows. Instruments add rows, a repeated instrument adds none, and a
 * quote lands in the row of its instrument, with the newer replacing the older. A quote for an
 * instrument with no row is dropped rather than kept for later, and removing an instrument removes
 * its row. The last test builds the pairs popup menu on the event thread and looks for the remove
 * action.
 */
package allone.ex01.client.frame.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import allone.ex01.client.config.Lang;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;

import org.junit.Test;

/**
 * The live price board: a row per listed instrument, and each row shows the latest quote of its
 * instrument. Its pairs view has a right-click menu per instrument.
 */
public class PriceTableModelTest {

	private static Instrument instrument(String name) {
		Instrument instrument = new Instrument();
		instrument.setInstrument(name);
		return instrument;
	}

	private static QuoteData quote(String name, double bid, double ask) {
		QuoteData quote = new QuoteData();
		quote.setInstrument(name);
		quote.setBid(bid);
		quote.setAsk(ask);
		return quote;
	}

	@Test
	public void rowsShowTheLatestQuoteOfTheirInstrument() {
		PriceTableModel model = new PriceTableModel(false);
		model.addData(instrument("EUR/USD"));
		model.addData(instrument("USD/JPY"));
		// EUR/USD is added twice, yet the model is expected to hold two rows in first-added order:
		// EUR/USD at 0 and USD/JPY at 1.
		model.addData(instrument("EUR/USD"));

		model.addData(quote("EUR/USD", 1.1010, 1.1012));
		QuoteData latest = quote("EUR/USD", 1.1020, 1.1022);
		model.addData(latest);

		assertEquals(2, model.getRowCount());
		assertEquals("EUR/USD", model.getValueAt(0, 0));
		// Column 3 holds the quote object itself. USD/JPY received no quote, so its cell is null.
		assertSame(latest, model.getValueAt(0, 3));
		assertNull(model.getValueAt(1, 3));
		assertEquals(1, model.getRowofInstrument("USD/JPY"));
	}

	@Test
	public void quoteOfAnUnlistedInstrumentIsDropped() {
		PriceTableModel model = new PriceTableModel(false);
		model.addData(instrument("EUR/USD"));
		// The GBP/USD quote arrives before its instrument is listed. The row added later still
		// reads null, which shows the quote was not held back.
		model.addData(quote("GBP/USD", 1.25, 1.2502));

		model.addData(instrument("GBP/USD"));
		assertNull(model.getValueAt(model.getRowofInstrument("GBP/USD"), 3));

		model.removeInstrument("EUR/USD");
		assertEquals(1, model.getRowCount());
		assertEquals(-1, model.getRowofInstrument("EUR/USD"));
	}

	@Test
	public void focusMarketPairMenuOffersToRemoveTheInstrument() throws Exception {
		final JPopupMenu menu = new JPopupMenu();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PricePairsPanel focusPairs = new PricePairsPanel(null, 2, 2);
				new PricePairsPopupMenu(focusPairs, "EUR/USD").customize(menu);
			}
		});
		boolean remove = false;
		for (Component item : menu.getComponents()) {
			remove |= item instanceof JMenuItem
					&& Lang.CommLabel_Action_RemoveFocusMktAction.equals(((JMenuItem) item).getText());
		}
		assertTrue(remove);
	}
}
