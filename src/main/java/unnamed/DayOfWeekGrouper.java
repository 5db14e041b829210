/*
 * Groups dates by weekday, so two Tuesdays share a group, mapping Calendar.DAY_OF_WEEK to an entry
 * of a lazily built table.
 */
package unnamed;

import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按周的天，举个例子：2006.03.21和2006.06.13都是星期二，都会被放在同一组中. 1. 星期天 - 星期六 2. 默认可以采用高速缓存提高性能
 * 
 */
public class DayOfWeekGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateDayOfWeek");
	private static Object[] cachedValues = null;

	public static Object[] getValues()
	{
		if (cachedValues == null)
		{
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_WEEK, 0);

			// The table length is the field's maximum, 7 for the Gregorian calendar.
			cachedValues = new Object[calendar.getMaximum(Calendar.DAY_OF_WEEK)];

			for (int i = 0; i < cachedValues.length; i++)
			{
				// Entries come from the loop index, not the calendar, so the table holds 1 to 7,
				// Sunday through Saturday.
				cachedValues[i] = Integer.valueOf(i + 1);
				calendar.roll(Calendar.DAY_OF_WEEK, 1);
			}
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.DAY_OF_WEEK);

		// Tuesday is 3, which picks index 2, holding 3; values outside 1 to 7 and null input give
		// null.
		if (o2 instanceof Integer && ((Integer) o2).intValue() >= 1
				&& ((Integer) o2).intValue() < getValues().length + 1)
			return getValues()[((Integer) o2).intValue() - 1];
		else
			return null;
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.dayOfWeek");
	}
}
