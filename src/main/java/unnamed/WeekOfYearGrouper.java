/*
 * Groups dates by Calendar.WEEK_OF_YEAR, returning the raw Integer from getField with no cached
 * table; numbering follows the default locale's first-day-of-week and minimal-days settings.
 */
package unnamed;

import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按一年中的周分组.
 * 
 */
public class WeekOfYearGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateWeekOfYear");

	@Override
	public Object getGroup(Object o)
	{
		return getField(o, Calendar.WEEK_OF_YEAR);
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.weekOfYear");
	}
}
