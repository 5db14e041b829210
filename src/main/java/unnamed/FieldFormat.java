package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * Format helper for fixed-length fields
 * <p>
 * Numbers and strings are written as space padded or zero padded text of a
 * fixed size, and read back after trimming the spaces.
 * </p>
 */
public class FieldFormat
{
    /**
     * Reads an int from byte array
     * 
     * @param data -
     *            source data
     * @return - the int read
     */
    public static int readInt(byte data[])
    {
        return Integer.parseInt(new String(data).trim());
    }

    /**
     * Reads a double from byte array
     * 
     * @param data -
     *            source data
     * @return - the double read
     */
    public static double readDouble(byte data[])
    {
        return Double.parseDouble(new String(data).trim());
    }

    /**
     * Reads an long number from byte array
     * 
     * @param data -
     *            source data
     * @return - the long number read
     */
    public static long readLong(byte data[])
    {
        return Long.parseLong(new String(data).trim());
    }

    /**
     * Fills space after a string to make the string be a full length field
     * 
     * @param str -
     *            source string
     * @param size -
     *            size of total field
     * @return - the target data
     */
    public static byte[] padString(String str, int size)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++)
        {
            sb.append(" ");
        }
        sb.replace(0, str.length(), str);

        return Arrays.copyOf(sb.toString().getBytes(), size);
    }

    /**
     * Formats an int to a field
     * 
     * @param i -
     *            source number
     * @param size -
     *            size of the field
     * @return - target byte array
     */
    public static byte[] formatInt(int i, int size)
    {
        return formatLong(i, size);
    }

    /**
     * Formats a long to a zero padded field; formatInt formats an int through it
     */
    public static byte[] formatLong(long l, int size)
    {
        // Format long to zero padded string
        DecimalFormat df = new DecimalFormat();
        df.setMaximumIntegerDigits(Integer.MAX_VALUE);
        df.setMinimumIntegerDigits(l < 0 ? size - 1 : size);
        // No grouping separator
        df.setGroupingUsed(false);

        String str = df.format(l);
        if (str.length() > size)
            throw new IllegalArgumentException("Number " + l + " does not fit in " + size + " characters");
        return str.getBytes();
    }

    /**
     * Formats a double to a field
     * 
     * @param d -
     *            source number
     * @param size -
     *            size of the field
     * @return - target byte array
     */
    public static byte[] formatDouble(double d, int size)
    {
        // Format double to string
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ROOT));
        df.setMaximumFractionDigits(size);
        df.setGroupingUsed(false);
        String str = df.format(d);
        int intLen = str.indexOf('.') < 0 ? str.length() : str.indexOf('.');
        if (intLen > size)
            throw new IllegalArgumentException("Number " + d + " does not fit in " + size + " characters");

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++)
        {
            sb.append(" ");
        }
        sb.replace(0, str.length(), str);

        return sb.substring(0, size).getBytes();
    }

    public static void runDemo(String[] s)
    {
        System.out.println(new String(FieldFormat.formatDouble(1.123, 10)));
        System.out.println(new String(FieldFormat.padString("XXX", 10)));
        System.out.println(new String(FieldFormat.formatInt(5, 5)));
    }
}
