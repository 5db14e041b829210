/*
 * Groups dates by Calendar.WEEK_OF_MONTH, mapping each week number to an entry of a fixed table of
 * Integers 1 to 6.
 */
package unnamed;

import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按月中的周分组. 1. 1-6 2. 默认可以采用高速缓存提高性能.
 * 
 */
public class WeekOfMonthGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateWeekOfMonth");

	private static Object[] cachedValues = null;

	public static Object[] getValues()
	{
		if (cachedValues == null)
		{
			// Values are the week numbers 1 to 6, one per slot, whatever the default locale.
			cachedValues = new Object[6];

			for (int i = 0; i < cachedValues.length; i++)
			{
				cachedValues[i] = Integer.valueOf(i + 1);
			}
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.WEEK_OF_MONTH);

		// Week 3 picks index 2, holding 3. Days before the month's first week (WEEK_OF_MONTH 0,
		// depending on the locale's week settings), values above 6 and null input all give null.
		if (o2 instanceof Integer && ((Integer) o2).intValue() > 0
				&& ((Integer) o2).intValue() <= getValues().length)
			return getValues()[((Integer) o2).intValue() - 1];
		else
			return null;
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.weekOfMonth");
	}
}
