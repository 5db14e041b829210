/*
 * Groups dates by Calendar.DAY_OF_YEAR, returning the raw Integer with no cached table, so 1 to
 * 365, or 366 in a leap year; a null input gives a null group.
 */
package unnamed;

import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按一年中的天分组. 1. 1-365 2. 你可以观察到，在闰年的情况下将有366组.
 * 
 */
public class DayOfYearGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateDayOfYear");

	@Override
	public Object getGroup(Object o)
	{
		return getField(o, Calendar.DAY_OF_YEAR);
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.dayOfYear");
	}
}
