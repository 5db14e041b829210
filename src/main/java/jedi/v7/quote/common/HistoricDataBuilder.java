/*
 * Folds a single quote into an open/high/low/close bar for a chosen cycle and returns a new bar,
 * working on a clone so the passed-in bar is left untouched. update checks the quote and routes it
 * by cycle code. Sub-day cycles go to updateMinuteCycle, which buckets each quote by rounding its
 * epoch time up to a multiple of the cycle length. Day, week and month cycles go to
 * updateDailyCycle, which works from the quote's yyyy-MM-dd trade day. Both paths compare the
 * quote's bucket with the stored bar's: an earlier bucket is rejected, the same bucket is merged,
 * and a later one starts a fresh bar.
 */
package jedi.v7.quote.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HistoricDataBuilder implements CycleConstants {
  public HistoricDataBuilder() {
  }

  /**
   * Routing: 301..308 and 313..318 cover the contiguous minute and hour codes, and the 30xx codes
   * are named one by one. 309..311 are day, week and month. Tick 300, year 312 and any other code
   * end in "Unknown cycle".
   */
  public HistoricData update(HistoricData hisData, QuoteData data, int cycle) {
    try {
      // A quote with a zero or negative bid is rejected before any bar work.
      if (data.getBid() <= 0.0) {
        throw new Exception("Bid < 0");
      }
      if ((data == null) || (data.isClose())) {
        throw new Exception("closed"); // 非有效
      }
      if ( ( (CYCLE_MIN1 <= cycle) && (cycle <= CYCLE_HOUR3)) ||
          ( (CYCLE_HOUR2 <= cycle) && (cycle <= CYCLE_HOUR12)) ||
          CYCLE_MIN2 == cycle || CYCLE_MIN3 == cycle || CYCLE_MIN4 == cycle
          ||
          CYCLE_MIN20 == cycle ||
          CYCLE_MIN25 == cycle) {
        return updateMinuteCycle(hisData, data, cycle);
      }
      else if (CYCLE_DAY <= cycle && cycle <= CYCLE_MONTH) {
        return updateDailyCycle(hisData, data, cycle);
      }
      else {
        throw new Exception("Unknown cycle");
      }
    } catch (Throwable t) {
      // Any failure, including the checked exceptions thrown above, is rethrown unchanged without
      // being declared, so callers see the original exception type.
      throw sneakyThrow(t);
    }
  }

  /**
   * Copies the quote into a tick record: bid, ask and quote time as they are, lots as amount and
   * trade volume as volume.
   */
  public TikValue toTikValue(QuoteData data) {
    TikValue v = new TikValue();
    v.setBid(data.getBid());
    v.setAsk(data.getAsk());
    v.setTikTime(data.getQuoteTime());
    v.setAmount(data.getLots());
    v.setVolume(data.getTradeVolume());
    return v;
  }

  private HistoricData updateMinuteCycle(HistoricData hisData, QuoteData data,
                                         int cycle) {
    try {
      HistoricData neo = null;
      long lastTime = 0;
      // Bucket key for the quote; the trade-day argument is unused on this sub-day path. For a
      // one-minute cycle, a quote at 90,000 ms gives 1.5, which rounds up to 2, so the key is
      // 120,000. A quote at exactly 120,000 stays 120,000.
      long curTime = getCycleStart(data.getQuoteTime(), cycle, "");
      if(curTime < 0){
        throw new Exception("Cycle err!");
      }
      if (hisData == null) {
        neo = new HistoricData();
        neo.setNew(true);
      }
      else {
        neo = (HistoricData) hisData.clone(); // 不能修改原有数据的值
        // The stored bar's key is recomputed from its data time with the same rounding, so the two
        // keys can be compared.
        lastTime = getCycleStart(neo.getDataTime(), cycle, "");
        if (curTime < lastTime) {
          StringBuffer errorMessage = new StringBuffer();
          errorMessage.append("Old quote: instrument=")
              .append(data.getInstrument())
              .append(";cycle=").append(cycle)
              .append(";curTime=").append(curTime)
              .append(";lastTime=").append(lastTime);
          throw new Exception(errorMessage.toString());
        }
        // Equal keys mean the quote belongs to the stored bar, which is then merged; a larger key
        // starts a new bar.
        neo.setNew( (lastTime < curTime));
      }
      neo.setQuoteDay(data.getQuoteDay());
      if (neo.isNew()) {
        neo.setOpenPrice(data.getBid());
        neo.setClosePrice(data.getBid());
        neo.setHighPrice(data.getBid());
        neo.setLowPrice(data.getBid());
        // Only a new bar takes the bucket key as its time; a merged bar keeps the time it was
        // cloned with.
        neo.setDataTime(curTime);
        neo.setAmount(data.getLots());
        neo.setVolume(data.getTradeVolume());
      }
      else {
        // Merging widens high and low to include the bid, moves close to the bid and adds lots and
        // volume to the running totals. Open keeps its cloned value.
        neo.setHighPrice(Math.max(data.getBid(), hisData.getHighPrice()));
        neo.setLowPrice(Math.min(data.getBid(), hisData.getLowPrice()));
        neo.setClosePrice(data.getBid());
        neo.setAmount(neo.getAmount() + data.getLots());
        neo.setVolume(neo.getVolume() + data.getTradeVolume());
      }
      return neo;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private HistoricData updateDailyCycle(HistoricData hisData, QuoteData data,
                                        int cycle) {
    try {
      // day是1天就能确定的,而周期性的要经过几天.不用考虑
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      Date quoteTradeDay = null;
      HistoricData neo = null;
      if (hisData == null) {
        neo = new HistoricData();
        neo.setQuoteDay(data.getQuoteDay());
        // With no stored bar, the bucket time comes from the quote day alone; the quote-time
        // argument is ignored on the calendar path.
        neo.setDataTime(getCycleStart(0, cycle, data.getQuoteDay()));
        if (cycle != CYCLE_DAY) {
          // For week and month, the stored day becomes the bar's own date (the Friday or the
          // month's last day) rather than the quote day.
          neo.setQuoteDay(dateFormat.format(new Date(neo.getDataTime())));
        }
        neo.setNew(true);
      }
      else {
        neo = (HistoricData) hisData.clone(); // 要克隆,以免影响原来的数据
        if(cycle==CYCLE_DAY){
          // Plain string comparison orders the days correctly because yyyy-MM-dd is zero-padded
          // and runs from year to day, so a September day sorts before an October day of the same
          // year.
          int cmp=data.getQuoteDay().compareTo(hisData.getQuoteDay());
          if(cmp<0){
            throw new Exception("Old quote,"+ "Quote Day=" + data.getQuoteDay()+",HisData tradeDay=" + hisData.getQuoteDay());
          }
          neo.setNew(cmp>0);
          neo.setQuoteDay(data.getQuoteDay());
          // Parsing with the date-only pattern gives local midnight of the quote day as the bar
          // time.
          neo.setDataTime(dateFormat.parse(data.getQuoteDay()).getTime());
        }else{
          quoteTradeDay = dateFormat.parse(data.getQuoteDay());
          dateFormat.parse(hisData.getQuoteDay());
          if (cycle == CYCLE_MONTH) {
            Calendar c = Calendar.getInstance();
            c.setTime(quoteTradeDay);
            c.set(Calendar.DAY_OF_MONTH, 1); // 设置月的第一天
            c.roll(Calendar.DATE, -1); // 前滚一天，就是这个月的最后一天啦
            neo.setQuoteDay(dateFormat.format(c.getTime()));
            // The key is local midnight of the month's last day, the same value getCycleStart
            // produces for an empty history, so keys from both paths are equal within a month.
            neo.setDataTime(c.getTimeInMillis());
            // Equal keys merge, a later key opens a new bar and an earlier one is rejected as an
            // old quote; the week branch below does the same.
            if (neo.getDataTime() == hisData.getDataTime()) {
              neo.setNew(false);
            }
            else if (neo.getDataTime() > hisData.getDataTime()) {
              neo.setNew(true);
            }
            else {
              throw new Exception("Old quote,"+ "Quote Day=" + new Date(neo.getDataTime())+",HisData tradeDay=" + new Date(hisData.getDataTime()));
            }
          }
          else if (cycle == CYCLE_WEEK) {
            Calendar c = Calendar.getInstance();
            c.setTime(quoteTradeDay);
            // Moves to the Friday of the week as Calendar resolves it, which depends on the
            // default locale's first day of week, so every day of that week maps to one key.
            c.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY); // 星期5
            neo.setQuoteDay(dateFormat.format(c.getTime()));
            neo.setDataTime(c.getTimeInMillis());
            if (neo.getDataTime() == hisData.getDataTime()) {
              neo.setNew(false);
            }
            else if (neo.getDataTime() > hisData.getDataTime()) {
              neo.setNew(true);
            }
            else {
              throw new Exception("Old quote,"+ "Quote Day=" + new Date(neo.getDataTime())+",HisData tradeDay=" + new Date(hisData.getDataTime()));
            }
          }
          else {
            throw new Exception("Unknow cycle for " + cycle);
          }
        }
      }
      if(cycle==CYCLE_DAY){
        // A day bar is overwritten, not merged. Open, high and low come from the quote's own day
        // figures, close from its bid, and amount and volume are replaced by the quote's values.
        neo.setOpenPrice(data.getOpenPrice());
        neo.setClosePrice(data.getBid());
        neo.setHighPrice(data.getHighPrice());
        neo.setLowPrice(data.getLowPrice());
        neo.setAmount(data.getLots());
        neo.setVolume(data.getTradeVolume());
      }else if (neo.isNew()) {
        // A new week or month bar starts with every price at the bid.
        neo.setOpenPrice(data.getBid());
        neo.setClosePrice(data.getBid());
        neo.setHighPrice(data.getBid());
        neo.setLowPrice(data.getBid());
        neo.setAmount(data.getLots());
        neo.setVolume(data.getTradeVolume());
      }
      else {
        // 在非日交易时,open为前一个时段的值
        neo.setHighPrice(Math.max(data.getBid(), hisData.getHighPrice()));
        neo.setLowPrice(Math.min(data.getBid(), hisData.getLowPrice()));
        neo.setClosePrice(data.getBid());
        neo.setAmount(neo.getAmount() + data.getLots());
        neo.setVolume(neo.getVolume() + data.getTradeVolume());
      }
      return neo;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Maps a cycle code to its fixed length. Codes not listed, including tick, give 0.
   */
  private long getCycleMillis(int cycle) {
    switch (cycle) {
      case CYCLE_MIN1:
        return ONE_MINUTE_MILLIS;
      case CYCLE_MIN2:
        return TWO_MINUTES_MILLIS;
      case CYCLE_MIN3:
        return THREE_MINUTES_MILLIS;
      case CYCLE_MIN4:
        return FOUR_MINUTES_MILLIS;
      case CYCLE_MIN5:
        return FIVE_MINUTES_MILLIS;
      case CYCLE_MIN10:
        return TEN_MINUTES_MILLIS;
      case CYCLE_MIN15:
        return FIFTEEN_MINUTES_MILLIS;
      case CYCLE_MIN20:
        return TWENTY_MINUTES_MILLIS;
      case CYCLE_MIN25:
        return TWENTY_FIVE_MINUTES_MILLIS;
      case CYCLE_MIN30:
        return THIRTY_MINUTES_MILLIS;
      case CYCLE_HOUR1:
        return ONE_HOUR_MILLIS;
      case CYCLE_HOUR1_5:
        return ONE_AND_HALF_HOURS_MILLIS;
      case CYCLE_HOUR3:
        return THREE_HOURS_MILLIS;
      case CYCLE_DAY:
        return ONE_DAY_MILLIS;
      case CYCLE_WEEK:
        return ONE_WEEK_MILLIS;
      case CYCLE_MONTH:
        return ONE_MONTH_MILLIS;
      case CYCLE_YEAR:
        return 31536000000L; // 365天
      case CYCLE_HOUR2:
        return TWO_HOURS_MILLIS;
      case CYCLE_HOUR4:
        return FOUR_HOURS_MILLIS;
      case CYCLE_HOUR6:
        return SIX_HOURS_MILLIS;
      case CYCLE_HOUR8:
        return EIGHT_HOURS_MILLIS;
      case CYCLE_HOUR10:
        return TEN_HOURS_MILLIS;
      case CYCLE_HOUR12:
        return TWELVE_HOURS_MILLIS;
      default:
        return 0;
    }
  }

  /**
   * 算出需要保存的时间点
   * @param quoteTime
   * @param cycle
   * @param quoteTradeDay String
   * @return long
   */
  private long getCycleStart(long quoteTime, int cycle, String quoteTradeDay) throws
      ParseException {
    long cycleMillis = getCycleMillis(cycle);
    long dataTime = quoteTime;
    // Cycles shorter than a day are rounded on raw epoch milliseconds, so their boundaries fall at
    // multiples of the length counted from the epoch in UTC. A 1.5-hour cycle's boundaries are
    // multiples of 5,400,000 ms, not local clock times.
    if (cycleMillis < getCycleMillis(CYCLE_DAY)) {
      double d = quoteTime / (double) cycleMillis;
      dataTime = ( (long) Math.ceil(d)) * cycleMillis;
    }
    else { // 单位为天
      // Day-length and longer cycles ignore quoteTime and work from the trade-day string, which
      // must parse as yyyy-MM-dd.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      Date quoteDate = dateFormat.parse(quoteTradeDay);
      Calendar c = Calendar.getInstance();
      c.setTime(quoteDate);
      c.set(Calendar.HOUR_OF_DAY, 0);
      c.set(Calendar.MINUTE, 0);
      c.set(Calendar.SECOND, 0);
      c.set(Calendar.MILLISECOND, 0);
      // The day cycle, and the year cycle, which also reaches this point, keep local midnight of
      // the trade day.
      if (cycle == CYCLE_DAY) {
      }
      else if (cycle == CYCLE_MONTH) {
        c.set(Calendar.DAY_OF_MONTH, 1); // 设置月的第一天
        c.roll(Calendar.DATE, -1); // 前滚一天，就是这个月的最后一天啦
      }
      else if (cycle == CYCLE_WEEK) {
        c.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY); // 星期5
      }
      dataTime = c.getTimeInMillis();
    }
    return dataTime;
  }

  public static void truncateSampleDay(String[] args) throws ParseException {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // The date-only pattern reads the leading date and ignores the trailing time text.
    Date quoteDate = dateFormat.parse("2005-05-05 11:11:11");
    Calendar c = Calendar.getInstance();
    c.setTime(quoteDate);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
  }

  // 受检异常不声明,原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The cast is unchecked and erased at run time, so the original throwable is thrown as it is.
    // The RuntimeException return type only lets callers write "throw sneakyThrow(t)"; the method
    // never returns a value.
    throw (T) t;
  }
}
