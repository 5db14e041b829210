/*
 * Groups dates by the zero-based Calendar.MONTH, using a lazily built table of month values, and
 * displays them through MonthNameConverter.
 */
package unnamed;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.MonthNameConverter;
import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按月分组，比如：3月1号和3月14号都在3月大组中
 * 
 */
public class MonthGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateMonth");
	private static Object[] cachedValues = null;

	public static Object[] getValues()
	{
		if (cachedValues == null)
		{
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.MONTH, Calendar.JANUARY);

			// The Gregorian maximum for MONTH is 11 (December), so adding one gives 12 slots,
			// filled with 0 to 11 by rolling from January.
			cachedValues = new Object[calendar.getMaximum(Calendar.MONTH) + 1];

			for (int i = 0; i < cachedValues.length; i++)
			{
				cachedValues[i] = getField(calendar, Calendar.MONTH);
				calendar.roll(Calendar.MONTH, 1);
			}
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.MONTH);

		// Index and value coincide because months are zero-based: March is 2, which picks index 2,
		// holding 2.
		if (o2 instanceof Integer && ((Integer) o2).intValue() >= 0
				&& ((Integer) o2).intValue() < getValues().length)
			return getValues()[((Integer) o2).intValue()];
		else
			return null;
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.month");
	}

	@Override
	public ConverterContext getConverter()
	{
		// Turns the stored month numbers into month names for display.
		return MonthNameConverter.CONTEXT;
	}
}
