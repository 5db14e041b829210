/*
 * Groups dates by which occurrence of its weekday a day is within its month, from
 * Calendar.DAY_OF_WEEK_IN_MONTH, mapping the value to an entry of a lazily built table.
 */
package unnamed;

import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按该天是当月的第几个同一星期几分组（DAY_OF_WEEK_IN_MONTH）. 默认可以采用高速缓存提高性能.
 * 
 */
public class DayOfWeekInMonthGrouper extends CalendarGrouper
{

	public static GrouperContext context = new GrouperContext("DateDayOfWeekInMonth");
	private static Object[] cachedValues = null;

	public static Object[] getValues()
	{
		if (cachedValues == null)
		{
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 0);

			// The table length is the field's maximum; entries are read from a calendar rolled
			// through the field one step at a time.
			cachedValues = new Object[calendar.getMaximum(Calendar.DAY_OF_WEEK_IN_MONTH)];

			for (int i = 0; i < cachedValues.length; i++)
			{
				cachedValues[i] = getField(calendar, Calendar.DAY_OF_WEEK_IN_MONTH);
				calendar.roll(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
			}
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.DAY_OF_WEEK_IN_MONTH);

		// The field value is used as the index directly, without subtracting one: a value of 2
		// picks index 2. A value equal to the table length, or a null input, gives null.
		if (o2 instanceof Integer && ((Integer) o2).intValue() >= 0
				&& ((Integer) o2).intValue() < getValues().length)
			return getValues()[((Integer) o2).intValue()];
		else
			return null;
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.dayOfWeekInMonth");
	}
}
