/*
 * Defines integer cycle codes for bar periods, a fixed list of period names with matching indexes,
 * and the length in milliseconds of each fixed-length period. HistoricDataBuilder pairs each code
 * with its length and picks code paths by numeric ranges of the codes, so the exact values matter,
 * not just that they differ. Classes use these names by implementing the interface.
 */
package jedi.v7.quote.common;

public interface CycleConstants {
  /**
   * The tick code 300 sits just below the minute run that starts at 301, so range checks from 301
   * upward leave it out.
   */
  public final static int CYCLE_TIK = 300;
  public final static int CYCLE_MIN1 = 301; // 1 min ( 60000)
  /**
   * Codes 3012 to 3025 fall outside the 301..318 runs, so any check that uses those ranges must
   * list these codes one by one.
   */
  public final static int CYCLE_MIN2 = 3012; // 2分钟
  public final static int CYCLE_MIN3 = 3013; // 3分钟
  public final static int CYCLE_MIN4 = 3014; // 4分钟
  public final static int CYCLE_MIN5 = 302; // 5 mins
  public final static int CYCLE_MIN10 = 303; // 10 mins
  public final static int CYCLE_MIN15 = 304; // 15 mins
  public final static int CYCLE_MIN20 = 3020; //20分钟
  public final static int CYCLE_MIN25 = 3025; //25分钟
  public final static int CYCLE_MIN30 = 305; // 30 mins;
  public final static int CYCLE_HOUR1 = 306; // 1 hr 60*60000
  public final static int CYCLE_HOUR1_5 = 307; // 1.5hrs 60*60*1.5*1000
  public final static int CYCLE_HOUR3 = 308; // 3hrs
  public final static int CYCLE_DAY = 309; // 1 day
  public final static int CYCLE_WEEK = 310; // 1 week
  public final static int CYCLE_MONTH = 311; //1 month
  public final static int CYCLE_YEAR = 312; //1 year
  /**
   * The hour codes 313 to 318 form a second contiguous run after the year code 312.
   */
  public final static int CYCLE_HOUR2 = 313;
  public final static int CYCLE_HOUR4 = 314;
  public final static int CYCLE_HOUR6 = 315;
  public final static int CYCLE_HOUR8 = 316;
  public final static int CYCLE_HOUR10 = 317;
  public final static int CYCLE_HOUR12 = 318;

  /**
   * Each name's position equals the matching *_INDEX constant below, e.g.
   * PERIOD_NAMES[HOUR2_INDEX] is "hour2". Adding or reordering a name means updating those indexes
   * too.
   */
  public static final String[] PERIOD_NAMES= {"tik","min","min5","min30","hour2","day","week","month"};

  public static final int TIK_INDEX=0;
  public static final int MIN_INDEX=1;
  public static final int MIN5_INDEX=2;
  public static final int MIN30_INDEX=3;
  public static final int HOUR2_INDEX=4;
  public static final int DAY_INDEX=5;
  public static final int WEEK_INDEX=6;
  public static final int MONTH_INDEX=7;


  /**
   * 60 * 1000 is computed as an int, 60000, and then widened. Every larger length multiplies a
   * long, so none of them can overflow int.
   */
  public static final long ONE_MINUTE_MILLIS = 60 * 1000;
  public static final long TWO_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 2;
  public static final long THREE_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 3;
  public static final long FOUR_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 4;
  public static final long FIVE_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 5;
  public static final long TEN_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 10;
  public static final long FIFTEEN_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 15;
  public static final long TWENTY_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 20;
  public static final long TWENTY_FIVE_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 25;

  public static final long THIRTY_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 30;
  public static final long ONE_HOUR_MILLIS = ONE_MINUTE_MILLIS * 60;
  /**
   * 3,600,000 × 1.5 is exactly 5,400,000 as a double, so the cast loses nothing.
   */
  public static final long ONE_AND_HALF_HOURS_MILLIS = (long) (ONE_HOUR_MILLIS *
      1.5);
  public static final long THREE_HOURS_MILLIS = ONE_HOUR_MILLIS * 3;
  /**
   * 86,400,000 ms; getCycleStart switches from arithmetic rounding to calendar dates at this
   * length.
   */
  public static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;
  public static final long ONE_WEEK_MILLIS = ONE_DAY_MILLIS * 7;
  public static final long ONE_MONTH_MILLIS = ONE_DAY_MILLIS * 31; //取1个月的最大值
  public static final long TWO_HOURS_MILLIS = ONE_MINUTE_MILLIS * 60*2;
  public static final long FOUR_HOURS_MILLIS = ONE_HOUR_MILLIS * 4;
  public static final long SIX_HOURS_MILLIS = ONE_HOUR_MILLIS * 6;
  public static final long EIGHT_HOURS_MILLIS = ONE_HOUR_MILLIS * 8;
  public static final long TEN_HOURS_MILLIS = ONE_HOUR_MILLIS * 10;
  public static final long TWELVE_HOURS_MILLIS = ONE_HOUR_MILLIS * 12;

}
