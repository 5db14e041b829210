/*
 * Formats doubles with NumberFormat and DecimalFormat instances that are made once or cached per
 * decimal-digit count. It locks each instance while formatting, since those classes are not
 * thread-safe.
 */
package allone.wrtc.datastore.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.ConcurrentHashMap;

public class NumberFormatUtil
{
  private static ConcurrentHashMap zeroPaddedFormats = new ConcurrentHashMap();
  private static NumberFormat percentFormat;
  /**
   * The static block limits this default-locale format to one fraction digit, so 1234.56 gives
   * 1234.6 with the locale's grouping.
   */
  private static NumberFormat numberFormat = NumberFormat.getNumberInstance();
  private static ConcurrentHashMap optionalDigitFormats = new ConcurrentHashMap();
  
  static
  {
    numberFormat.setMaximumFractionDigits(1);
  }
  
  public static String formatOneDecimal(double d)
  {
    synchronized (numberFormat)
    {
      return numberFormat.format(d);
    }
  }
  
  /**
   * Builds "#0" plus a point and decimalDigits zeros: 2 gives "#0.00", so 3.1 prints 3.10; zero or
   * negative digits give "#0", an integer.
   */
  public static DecimalFormat createZeroPaddedFormat(int decimalDigits)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("#0");
    if (decimalDigits > 0)
    {
      buffer.append(".");
      for (int i = 0; i < decimalDigits; i++) {
        buffer.append("0");
      }
    }
    return new DecimalFormat(buffer.toString());
  }
  
  /**
   * Created lazily under the class lock. It keeps at most three integer digits and two fraction
   * digits, so 12.345 (1234.5%) prints as 234.5%.
   */
  public static synchronized String formatPercent(double d)
  {
    if (percentFormat == null)
    {
      percentFormat = NumberFormat.getPercentInstance();
      percentFormat.setMaximumIntegerDigits(3);
      percentFormat.setMaximumFractionDigits(2);
    }
    synchronized (percentFormat)
    {
      return percentFormat.format(d);
    }
  }
  
  /**
   * The get and put are separate steps, so two first calls may each build a format and the later
   * put replaces the earlier. Each caller still formats with the instance it holds, under that
   * instance's lock.
   */
  public static String formatWithZeroPadding(double d, int decimalDigits)
  {
    DecimalFormat format = (DecimalFormat)zeroPaddedFormats.get(Integer.valueOf(decimalDigits));
    if (format == null)
    {
      format = createZeroPaddedFormat(decimalDigits);
      zeroPaddedFormats.put(Integer.valueOf(decimalDigits), format);
    }
    synchronized (format)
    {
      return format.format(d);
    }
  }
  
  public static String formatWithOptionalDigits(double d, int decimalDigits)
  {
    DecimalFormat format = (DecimalFormat)optionalDigitFormats.get(Integer.valueOf(decimalDigits));
    if (format == null)
    {
      format = createOptionalFormat(decimalDigits);
      optionalDigitFormats.put(Integer.valueOf(decimalDigits), format);
    }
    synchronized (format)
    {
      return format.format(d);
    }
  }
  
  /**
   * "#.##" for 2 drops trailing zeros and a lone leading zero, so 3.10 prints 3.1 and 0.5 prints
   * .5.
   */
  public static DecimalFormat createOptionalFormat(int decimalDigits)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("#");
    if (decimalDigits > 0)
    {
      buffer.append(".");
      for (int i = 0; i < decimalDigits; i++) {
        buffer.append("#");
      }
    }
    return new DecimalFormat(buffer.toString());
  }
}
