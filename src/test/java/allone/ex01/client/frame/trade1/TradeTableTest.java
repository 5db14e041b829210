/*
 * Covers three parts of the open position table. The menu test gives a TradeTableModel one buy and
 * one sell of EUR/USD and expects an enabled Hedge item. The hedge panel test puts the same kind
 * of pair into the shared AccountRegistry, expects one ticket per side and a disabled Commit right
 * after a click. The renderer test expects an empty string, not a zero, for floating profit in the
 * balance currency when the instrument's currency is not among the known currencies.
 */
package allone.ex01.client.frame.trade1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import allone.ex01.client.config.Lang;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import org.junit.Test;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;

/**
 * The open position table's right-click menu, and the hedge panel for one instrument.
 */
public class TradeTableTest {

	/**
	 * buySell 1 and 2 are the two sides the hedge tests pair against each other.
	 */
	private static TTrade4CFD trade(long ticket, int buySell) {
		TTrade4CFD trade = new TTrade4CFD();
		trade.setTicket(ticket);
		trade.setInstrument("EUR/USD");
		trade.setBuySell(buySell);
		return trade;
	}

	@Test
	public void menuOffersHedgeForAnInstrumentHeldBothWays() throws Exception {
		final TTrade4CFD buy = trade(1, 1);
		final TTrade4CFD sell = trade(2, 2);
		final JPopupMenu[] menu = new JPopupMenu[1];
		TradeConfigCache.getInstance().setSystemConfig(new SystemConfig());
		Instrument instrument = new Instrument();
		instrument.setInstrument("EUR/USD");
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { instrument });
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The anonymous model skips initModelOthers and supplies the two trades and no
				// orders directly, so updateTable builds rows from just these.
				TradeTableModel model = new TradeTableModel(false) {
					@Override
					protected void initModelOthers() {
					}

					@Override
					protected TTrade4CFD[] getOriginalTrades() {
						return new TTrade4CFD[] { buy, sell };
					}

					@Override
					protected TOrders4CFD[] getOriginalOrders() {
						return new TOrders4CFD[0];
					}
				};
				TradeTable table = new TradeTable(model, true, false);
				model.updateTable(false);
				// Asks for the menu of the buy trade in the Instrument column at row 0, column 0.
				menu[0] = table.createPopupeMenu(buy, "Instrument", 0, 0);
			}
		});
		boolean hedge = false;
		for (Component item : menu[0].getComponents()) {
			hedge |= item instanceof JMenuItem && Lang.Hedge.equals(((JMenuItem) item).getText())
					&& item.isEnabled();
		}
		assertTrue(hedge);
	}

	@Test
	public void hedgeCommitIsDisabledWhileTheRequestRuns() throws Exception {
		AccountRegistry.getInstance().putTrade(trade(11, 1));
		AccountRegistry.getInstance().putTrade(trade(12, 2));
		final boolean[] enabled = new boolean[1];
		final int[] tickets = new int[2];
		// The finally block clears the trades even when the event thread task throws, so later
		// tests start with no trades.
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					TradeHedgePanel panel = new TradeHedgePanel("EUR/USD");
					tickets[0] = panel.getHedgeTickets(true).length;
					tickets[1] = panel.getHedgeTickets(false).length;
					// Commit is clicked only when both sides have tickets. Otherwise enabled stays
					// false and the ticket assertions below report the actual failure.
					if (tickets[0] > 0 && tickets[1] > 0) {
						JButton commit = (JButton) panel.getCommitComponents()[0];
						commit.doClick();
						enabled[0] = commit.isEnabled();
					}
				}
			});
		} finally {
			AccountRegistry.getInstance().clearTrades();
		}
		assertEquals(1, tickets[0]);
		assertEquals(1, tickets[1]);
		assertFalse(enabled[0]);
	}

	@Test
	public void floatProfitInBalanceCurrencyIsNotShownAsZeroWhenItCannotBeConverted() {
		Instrument instrument = new Instrument();
		instrument.setInstrument("USD/CHF");
		instrument.setCurrencyName("CHF");
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { instrument });
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(5001);
		strategy.setBasicCurrency("USD");
		AccountRegistry.getInstance().putStrategy(strategy);
		BasicCurrency usd = new BasicCurrency();
		usd.setCurrencyName("USD");
		TradeConfigCache.getInstance().setCurrencies(new BasicCurrency[] { usd });
		TTrade4CFD trade = trade(21, 1);
		trade.setInstrument("USD/CHF");
		trade.setAccount(5001);
		trade.set_floatPL(250);
		trade.set_hasBeenFixed(true);
		// USD is the only known currency and the instrument is in CHF. The floating P/L of 250
		// therefore cannot be given in the USD balance currency, and the cell is expected to be
		// empty.
		assertEquals("", new TradeTableRenderer().convertToText(trade, "FloatPL_BalanceCurrency"));
	}
}
