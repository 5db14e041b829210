/*
 * Loads three ticks into a series and checks that asking getTicks with true for two gives the last
 * two loaded ticks, with the earlier time first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import jedi.v7.quote.common.TikValue;

import org.junit.Test;

/**
 * Loaded ticks as the quote cache hands them out.
 */
public class TikValueSeriesTest {

	@Test
	public void ascendingTicksComeOldestFirst() {
		CacheConfig cfg = new CacheConfig();
		cfg.setTickCount(10);
		cfg.setTickMax(20);
		TikValueSeries s = new TikValueSeries("EURUSD", cfg);
		TikValue[] tvs = new TikValue[3];
		for (int i = 0; i < tvs.length; i++) {
			tvs[i] = new TikValue();
			// For i = 0, 1 and 2 this sets times 1000, 2000 and 3000, so the tick at 1000 falls
			// outside a request for two.
			tvs[i].setTikTime(1000L * (i + 1));
		}
		s.load(tvs);

		List ticks = s.getTicks(true, 2);
		assertEquals(2, ticks.size());
		assertEquals(2000L, ((TikValue) ticks.get(0)).getTikTime());
		assertEquals(3000L, ((TikValue) ticks.get(1)).getTikTime());
	}
}
