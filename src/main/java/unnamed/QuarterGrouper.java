/*
 * Groups dates into quarters 0 to 3 by integer-dividing the zero-based month by three, and names
 * them through QuarterNameConverter.
 */
package unnamed;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.QuarterNameConverter;
import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按季度分组，注意：从0开始，0-3依次对应第一至第四季度
 * 
 */
public class QuarterGrouper extends CalendarGrouper
{
	public static GrouperContext context = new GrouperContext("DateQuarter");
	private static Object[] cachedValues = null;

	public static Object[] getValues()
	{
		if (cachedValues == null)
		{
			// Four autoboxed Integers 0 to 3, one per quarter.
			cachedValues = new Object[4];

			for (int i = 0; i < cachedValues.length; i++)
				cachedValues[i] = i;
		}

		return cachedValues;
	}

	@Override
	public Object getGroup(Object o)
	{
		Object o2 = getField(o, Calendar.MONTH);

		// May is month 4, and 4 / 3 = 1, the second quarter; December is 11, and 11 / 3 = 3. A
		// null input gives null.
		if (o2 instanceof Integer)
			return getValues()[((Integer) o2).intValue() / 3];
		else
			return null;
	}

	@Override
	public String getLabel()
	{
		return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.quarter");
	}

	@Override
	public ConverterContext getConverter()
	{
		return QuarterNameConverter.CONTEXT;
	}
}
