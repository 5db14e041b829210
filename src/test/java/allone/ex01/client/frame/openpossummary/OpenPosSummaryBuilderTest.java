/*
 * Puts two EUR/USD trades of one lot each into the shared AccountRegistry and builds the summary.
 * One trade has buySell 1 and floating P/L 120, the other buySell 0 and -45. The result is
 * expected to be a single row whose float sum is 120 + (-45) = 75. Trades are cleared after each
 * test.
 */
package allone.ex01.client.frame.openpossummary;

import static org.junit.Assert.assertEquals;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import org.junit.After;
import org.junit.Test;

import unnamed.AccountRegistry;

/**
 * The open position summary: one row per instrument, summed over its buy and sell trades.
 */
public class OpenPosSummaryBuilderTest {

	private static TTrade4CFD trade(long ticket, int buySell, double floatPL) {
		TTrade4CFD trade = new TTrade4CFD();
		trade.setTicket(ticket);
		trade.setInstrument("EUR/USD");
		trade.setBuySell(buySell);
		trade.setLots(1);
		trade.setOpenPrice(1.10);
		trade.set_floatPL(floatPL);
		return trade;
	}

	@After
	public void clearTrades() {
		AccountRegistry.getInstance().clearTrades();
	}

	@Test
	public void floatSumAddsBuyAndSellFloatingPL() {
		AccountRegistry.getInstance().putTrade(trade(1, 1, 120));
		AccountRegistry.getInstance().putTrade(trade(2, 0, -45));

		OpenPosSummaryItem[] items = new OpenPosSummaryBuilder().build();

		assertEquals(1, items.length);
		assertEquals(75, items[0].getFloatSum(), 1e-9);
	}
}
