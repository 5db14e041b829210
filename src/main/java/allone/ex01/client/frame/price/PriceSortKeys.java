/*
 * Sort mode constants, numbered from 0 for no sorting up to 4 for the fourth mode.
 */
package allone.ex01.client.frame.price;

public interface PriceSortKeys
{

    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;
}
