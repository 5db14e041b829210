/*
 * Base for the date groupers: each subclass reads one calendar field from a Date, a Long
 * millisecond count or a Calendar through the two static readers here, and every group value is
 * reported as an int.
 */
package unnamed;

import allone.component.grouper.AbstractGrouper;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历分组抽象类，所有日历类的基类.
 * 
 */
public abstract class CalendarGrouper extends AbstractGrouper
{
	/**
	 * One Calendar shared by all subclasses; getField and getFieldOrDefault set its time for each
	 * Date or Long input before reading a field.
	 */
	protected static Calendar calendar = Calendar.getInstance();

	public static Calendar getCalendar()
	{
		return calendar;
	}

	/**
	 * Being static synchronized, calls to this and getFieldOrDefault lock the class, so two
	 * threads cannot interleave setTime and get on the shared calendar; a null input gives null.
	 */
	public synchronized static Object getField(Object o, int field)
	{
		if (o instanceof Date)
		{
			calendar.setTime((Date) o);
			return Integer.valueOf(calendar.get(field));
		}
		else if (o instanceof Long)
		{
			calendar.setTime(new Date(((Long) o).longValue()));
			return Integer.valueOf(calendar.get(field));
		}
		else if (o instanceof Calendar)
		{
			return Integer.valueOf(((Calendar) o).get(field));
		}
		else if (o == null)
		{
			return null;
		}
		else
			throw new java.lang.IllegalArgumentException("Type incompatible");
	}

	/**
	 * Same dispatch as getField but returns a primitive, so a null input yields -1 instead of
	 * null.
	 */
	public synchronized static int getFieldOrDefault(Object o, int field)
	{
		if (o instanceof Date)
		{
			calendar.setTime((Date) o);
			return calendar.get(field);
		}
		else if (o instanceof Long)
		{
			calendar.setTime(new Date(((Long) o).longValue()));
			return calendar.get(field);
		}
		else if (o instanceof Calendar)
		{
			return ((Calendar) o).get(field);
		}
		else if (o == null)
		{
			return -1;
		}
		else
			throw new java.lang.IllegalArgumentException("Type incompatible");
	}

	@Override
	public Class getValueClass()
	{
		return int.class;
	}
}
