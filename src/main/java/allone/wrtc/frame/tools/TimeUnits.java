/*
 * Millisecond durations from one minute to thirty-one days, each the product of its parts, e.g.
 * ONE_HOUR = 60 × 60 × 1000 = 3600000; implementers of the interface can use them unqualified.
 */
package allone.wrtc.frame.tools;

public interface TimeUnits {
    public static final long ONE_MINUTE = 60000L;
    public static final long FIVE_MINUTES = 300000L;
    public static final long TEN_MINUTES = 600000L;
    public static final long FIFTEEN_MINUTES = 900000L;
    public static final long THIRTY_MINUTES = 1800000L;
    public static final long ONE_HOUR = 3600000L;
    public static final long NINETY_MINUTES = 5400000L;
    public static final long THREE_HOURS = 10800000L;
    public static final long ONE_DAY = 86400000L;
    public static final long ONE_WEEK = 604800000L;
    /**
     * 31 × 86400000 = 2678400000 exceeds the int range, so the L suffix is required here.
     */
    public static final long THIRTY_ONE_DAYS = 2678400000L;
    public static final long TWO_HOURS = 7200000L;
    public static final long FOUR_HOURS = 14400000L;
    public static final long SIX_HOURS = 21600000L;
    public static final long EIGHT_HOURS = 28800000L;
}
