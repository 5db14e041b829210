/*
 * Groups dates by day of month, so the 12th of every month falls in one group, mapping each day
 * number to an entry of a lazily built table.
 */
package unnamed;

import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按月的天，举个例子：8月12号和9月12号被放到一组中，因为它们是同一月的12号. 1. 1-31 2. 默认可以采用高速缓存提高性能.
 * 
 */
public class DayOfMonthGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateDayOfMonth");

	private static Object[] cachedValues = null;

	public static Object[] getValues()
	{
		if (cachedValues == null)
		{
			// Starting in January gives a 31-day month, so rolling DAY_OF_MONTH reads 1 to 31;
			// roll wraps inside the month without changing it.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calendar.set(Calendar.DAY_OF_MONTH, 1);

			cachedValues = new Object[calendar.getMaximum(Calendar.DAY_OF_MONTH)];

			for (int i = 0; i < cachedValues.length; i++)
			{
				// Passing a Calendar makes getField read it directly, leaving the shared calendar
				// untouched.
				cachedValues[i] = getField(calendar, Calendar.DAY_OF_MONTH);
				calendar.roll(Calendar.DAY_OF_MONTH, 1);
			}
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.DAY_OF_MONTH);

		// Day n maps to entry n-1: the 12th gives index 11, which holds 12. A null input gives a
		// null group.
		if (o2 instanceof Integer && ((Integer) o2).intValue() >= 1 && ((Integer) o2).intValue() <= getValues().length)
			return getValues()[((Integer) o2).intValue() - 1];
		else
			return null;
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.dayOfMonth");
	}
}
