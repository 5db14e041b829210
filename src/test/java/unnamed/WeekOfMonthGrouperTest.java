package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

/**
 * Week-of-month groups carry the week's own number.
 */
public class WeekOfMonthGrouperTest {

	@Test
	public void theFirstFullWeekIsGroupOneUnderAGermanLocale() {
		Locale saved = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Calendar day = Calendar.getInstance(Locale.GERMANY);
			day.clear();
			day.set(2010, Calendar.JANUARY, 4); // Monday of week 1; January 1 lies in week 0
			assertEquals(Integer.valueOf(1), new WeekOfMonthGrouper().getGroup(day));
		} finally {
			Locale.setDefault(saved);
		}
	}
}
