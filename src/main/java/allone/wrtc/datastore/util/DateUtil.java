/*
 * Formats and parses dates with SimpleDateFormat instances shared through a pattern-keyed cache.
 * It also builds dates from packed day and time-of-day values, shifts dates by days and renders
 * durations. getFormat hands every caller the same instance for a given pattern, so each format or
 * parse call locks that instance while it works. Parse failures leave unchanged through rethrow,
 * except in parseDayQuietly, which returns null instead.
 */
package allone.wrtc.datastore.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DateUtil
{
  public static final long ONE_MINUTE_MILLIS = 60000L;
  public static final long ONE_HOUR_MILLIS = 3600000L;
  /**
   * Maps each pattern string to its single SimpleDateFormat, guarded by its own monitor in
   * getFormat; entries are never removed.
   */
  private static HashMap formatCache = new HashMap();
  
  /**
   * Splits millis into hours, minutes and seconds, drops the leftover milliseconds and zero-pads
   * each part to two digits; 3,725,000 gives 1 h with 125,000 left, then 2 min and 5 s, so
   * "01:02:05". Hours are not wrapped at 24, so 100 or more hours print three digits.
   */
  public static String formatDuration(long millis)
  {
    int hours = (int)(millis / 3600000L);
    long leftMillis = millis % 3600000L;
    int min = (int)(leftMillis / 60000L);
    int sec = (int)(leftMillis % 60000L / 1000L);
    return (
      hours < 10 ? 
      "0" + hours : String.valueOf(hours)) + ":" + (
      min < 10 ? 
      "0" + min : 
      String.valueOf(min)) + ":" + (
      sec < 10 ? 
      "0" + sec : String.valueOf(sec));
  }
  
  private static SimpleDateFormat monthYearFormat()
  {
    return getFormat("yyyy MMMMM");
  }
  
  public static String formatDateTimeSlash(Date date)
  {
    SimpleDateFormat format = getFormat("yyyy/MM/dd HH:mm:ss");
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  private static SimpleDateFormat dayFormat()
  {
    return getFormat("yyyy-MM-dd");
  }
  
  private static SimpleDateFormat hourFormat()
  {
    return getFormat("yyyy-MM-dd HH");
  }
  
  private static SimpleDateFormat timeFormat()
  {
    return getFormat("HH:mm:ss");
  }
  
  private static SimpleDateFormat dateTimeFormat()
  {
    return getFormat("yyyy-MM-dd HH:mm:ss");
  }
  
  private static SimpleDateFormat longDateFormat()
  {
    return getFormat("dd MMMMM yyyy");
  }
  
  public static String formatLongDate(Date date)
  {
    SimpleDateFormat format = longDateFormat();
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  public static String formatMonthYear(Date date)
  {
    SimpleDateFormat format = monthYearFormat();
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  /**
   * Only formatDay and formatDateTime turn a null date into an empty string; the other format
   * methods pass null on to SimpleDateFormat.
   */
  public static String formatDay(Date date)
  {
    if (date == null) {
      return "";
    }
    SimpleDateFormat format = dayFormat();
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  /**
   * A string that does not match yyyy-MM-dd escapes as the original ParseException, though none is
   * declared. SimpleDateFormat is lenient by default, so a month of 13 rolls into the next year
   * instead of failing.
   */
  public static Date parseDay(String dayString)
  {
    try
    {
      SimpleDateFormat format = dayFormat();
      synchronized (format)
      {
        return format.parse(dayString);
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  /**
   * Timestamp extends Date, so this uses the yyyy-MM-dd HH:mm:ss pattern and the sub-second part
   * never shows.
   */
  public static String formatTimestamp(Timestamp timestamp)
  {
    return formatDateTime(timestamp);
  }
  
  public static String formatHour(Date date)
  {
    SimpleDateFormat format = hourFormat();
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  public static Date parseHour(String hourString)
  {
    try
    {
      SimpleDateFormat format = hourFormat();
      synchronized (format)
      {
        return format.parse(hourString);
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  /**
   * Shares the cached HH:mm:ss instance with timeFormat and formatClock, so all three lock one
   * object.
   */
  public static String formatTime(Date date)
  {
    SimpleDateFormat format = getFormat("HH:mm:ss");
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  public static Date parseTime(String timeString)
  {
    try
    {
      SimpleDateFormat format = getFormat("HH:mm:ss");
      synchronized (format)
      {
        return format.parse(timeString);
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public static String formatDateTime(Date date)
  {
    if (date == null) {
      return "";
    }
    SimpleDateFormat format = dateTimeFormat();
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  public static Date parseDateTime(String dateTimeString)
  {
    try
    {
      SimpleDateFormat format = dateTimeFormat();
      synchronized (format)
      {
        return format.parse(dateTimeString);
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public static String formatClock(Date date)
  {
    SimpleDateFormat format = timeFormat();
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  /**
   * Lookup and creation share the formatCache lock, so two concurrent first calls for one pattern
   * still get one instance. That instance is shared, and callers must synchronize on it while
   * formatting or parsing, as every method here does.
   */
  public static SimpleDateFormat getFormat(String formatString)
  {
    synchronized (formatCache)
    {
      SimpleDateFormat format = (SimpleDateFormat)formatCache.get(formatString);
      if (format == null)
      {
        format = new SimpleDateFormat(formatString);
        formatCache.put(formatString, format);
      }
      return format;
    }
  }
  
  public static String formatWithPattern(String pattern, Date date)
  {
    SimpleDateFormat format = getFormat(pattern);
    synchronized (format)
    {
      return format.format(date);
    }
  }
  
  public static Date parseWithPattern(String pattern, String dateString)
  {
    try
    {
      SimpleDateFormat format = getFormat(pattern);
      synchronized (format)
      {
        return format.parse(dateString);
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  /**
   * Prints the current year followed by the full month name in the default locale; args is
   * ignored.
   */
  public static void printCurrentDateTime(String[] args)
  {
    System.out.println(formatMonthYear(new Date()));
  }
  
  /**
   * Unlike parseDay, returns null instead of throwing when the string does not parse.
   */
  public static Date parseDayQuietly(String dayString)
  {
    SimpleDateFormat format = dayFormat();
    synchronized (format)
    {
      try
      {
        return format.parse(dayString);
      }
      catch (Exception e)
      {
        return null;
      }
    }
  }
  
  public static int getRocYearOffset()
  {
    return 1911;
  }
  
  /**
   * quoteDay packs year*10000 + month*100 + day, with getRocYearOffset added to the year, and
   * dataTime is milliseconds since midnight. For example, 1050708 splits into year 105, month 7,
   * day 8, and 34,200,500 into 9 h, 30 min, 0 s, 500 ms.
   */
  public static Date toDate(long quoteDay, long dataTime)
  {
    int quoteYear = (int)(quoteDay / 10000L);
    int quoteMonth = (int)((quoteDay - quoteYear * 10000) / 100L);
    int quoteDayOfMonth = (int)(quoteDay - quoteYear * 10000 - quoteMonth * 100);
    
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, quoteYear + getRocYearOffset());
    // Calendar months are zero-based, so the packed month 1..12 is lowered by one.
    cal.set(Calendar.MONTH, quoteMonth - 1);
    cal.set(Calendar.DAY_OF_MONTH, quoteDayOfMonth);
    
    int dataTimeHour = (int)(dataTime / 3600000L);
    int dataTimeMin = (int)(dataTime / 60000L - dataTimeHour * 60);
    int dataTimeSecond = (int)(dataTime / 1000L - dataTimeHour * 60 * 60 - dataTimeMin * 60);
    int dataTimeMillis = (int)(dataTime - dataTimeHour * 60 * 60 * 1000 - dataTimeMin * 60 * 1000 - dataTimeSecond * 1000);
    
    cal.set(Calendar.HOUR_OF_DAY, dataTimeHour);
    cal.set(Calendar.MINUTE, dataTimeMin);
    cal.set(Calendar.SECOND, dataTimeSecond);
    cal.set(Calendar.MILLISECOND, dataTimeMillis);
    return cal.getTime();
  }
  
  /**
   * This instance is separate from the cached yyyy-MM-dd one, so formatDateOnly and formatDay give
   * the same text but lock different objects.
   */
  private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  
  public static String formatDateOnly(Date theDate)
  {
    synchronized (dateFormat)
    {
      return dateFormat.format(theDate);
    }
  }
  
  /**
   * Calendar is lenient by default, so a day past the month's end or below 1 rolls into the next
   * or previous month; day 30 of a 31-day month plus 3 becomes day 2 of the next month.
   */
  public static Date addDays(Date date, int diff)
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + diff);
    return cal.getTime();
  }
  
  // Rethrows the given throwable as is, without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast is unchecked and erased, so any Throwable passes through. The return type only lets
    // callers write throw rethrow(e).
    throw (T)thrown;
  }
}
