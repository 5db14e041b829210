package jedi.v7.quoteDB.service.comm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Writes a last-bar record of the quote DB files and reads it back.
 */
public class LastNotikDataTest
{
	@Test
	public void recordKeepsItsFieldsAndWidth()
	{
		LastNotikData bar = new LastNotikData();
		bar.setCurrency("EURUSD");
		bar.setActive(true);
		bar.setDataTime(1234567890L);
		bar.setQuoteDay("2026-12-17");
		bar.setOpenPrice(1.25);
		bar.setIdx(7);

		byte[] bytes = bar.parse();
		assertEquals(LastNotikData.size, bytes.length);

		LastNotikData read = new LastNotikData();
		read.format(bytes);
		assertEquals("EURUSD", read.getCurrency());
		assertEquals(1234567890L, read.getDataTime());
		assertEquals(1.25, read.getOpenPrice(), 0);
		assertEquals(7, read.getIdx());
	}

	@Test
	public void overlongDayIsCutToItsField()
	{
		// quoteDay has 10 bytes; a longer text must not shift the fields after it.
		LastNotikData bar = new LastNotikData();
		bar.setCurrency("EURUSD");
		bar.setQuoteDay("2026-12-17 extra");
		bar.setOpenPrice(1.5);

		LastNotikData read = new LastNotikData();
		read.format(bar.parse());
		assertEquals(1.5, read.getOpenPrice(), 0);
	}
}
