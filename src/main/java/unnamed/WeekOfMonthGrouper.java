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
			Calendar calendar = Calendar.getInstance();
			// Values are read by rolling WEEK_OF_MONTH from the first of January 2010, six times,
			// one per slot.
			calendar.set(Calendar.YEAR, 2010);
			calendar.set(Calendar.MONTH, 0);
			calendar.set(Calendar.DATE, 1);
			cachedValues = new Object[6];

			for (int i = 0; i < cachedValues.length; i++)
			{
				cachedValues[i] = getField(calendar, Calendar.WEEK_OF_MONTH);
				calendar.roll(Calendar.WEEK_OF_MONTH, 1);
			}
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.WEEK_OF_MONTH);

		// Week w in 1..6 maps to slot w - 1. Week 0, which Calendar reports for days before the
		// first full week under some locale settings, gives null.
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
