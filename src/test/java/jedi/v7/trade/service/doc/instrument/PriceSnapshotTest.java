package jedi.v7.trade.service.doc.instrument;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Floating profit and deal prices of a snapshot, with the spreads of a group and an account.
 */
public class PriceSnapshotTest
{
	private static SpreadInfo spread(double value)
	{
		SpreadInfo s = new SpreadInfo();
		s.setSpread(value);
		return s;
	}

	@Test
	public void buyClosesAtBidAndSellAtAskWithSpreads()
	{
		PriceSnapshot snapshot = new PriceSnapshot();
		snapshot.setBid(1.2000);
		snapshot.setAsk(1.2002);
		snapshot.setGroupSpread(spread(0.0003));
		snapshot.setAccountSpread(spread(0.0001));

		// the spreads widen the ask only
		assertEquals(1.2000, snapshot.getPriceForSide(0), 1e-9);
		assertEquals(1.2006, snapshot.getPriceForSide(1), 1e-9);
		// 100000 bought at 1.1900 close at the bid
		assertEquals(1000, snapshot.calcFloatPL(100000, 1.1900, 1), 1e-6);
		// 100000 sold at 1.2100 close at the widened ask
		assertEquals(940, snapshot.calcFloatPL(100000, 1.2100, 0), 1e-6);
	}
}
