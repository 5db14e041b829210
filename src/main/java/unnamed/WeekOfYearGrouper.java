package unnamed;

import allone.component.grouper.GrouperContext;
import allone.component.grouper.GrouperResources;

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
		// Returns raw WEEK_OF_YEAR, whose numbering follows the default locale's first day of week
		// and minimal days. Null input gives null.
		return getField(o, Calendar.WEEK_OF_YEAR);
	}

	@Override
	public String getLabel()
	{
		return GrouperResources.getBundle(Locale.getDefault()).getString("Date.weekOfYear");
	}
}
