/*
 * Checks FieldFormat's fixed-width byte fields: a minus sign takes one digit place, longs
 * round-trip exactly, and a double written under a decimal-comma locale still parses back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * Fixed-width fields keep their width and read back as the number written.
 */
public class FieldFormatTest {

	@Test
	public void negativeIntKeepsTheFieldWidth() {
		byte[] field = FieldFormat.formatInt(-5, 4);
		assertEquals("-005", new String(field));
		assertEquals(-5, FieldFormat.readInt(field));
	}

	@Test
	public void longAboveDoublePrecisionReadsBackExactly() {
		// 9007199254740993 is 2^53 + 1, the first integer a double cannot hold, so any detour
		// through double would read back one less.
		byte[] field = FieldFormat.formatLong(9007199254740993L, 19);
		assertEquals("9007199254740993", String.valueOf(FieldFormat.readLong(field)));
	}

	@Test
	public void doubleWrittenUnderCommaLocaleReadsBack() {
		Locale saved = Locale.getDefault(Locale.Category.FORMAT);
		Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
		try {
			assertEquals(1.5, FieldFormat.readDouble(FieldFormat.formatDouble(1.5, 6)), 0);
		} finally {
			Locale.setDefault(Locale.Category.FORMAT, saved);
		}
	}
}
