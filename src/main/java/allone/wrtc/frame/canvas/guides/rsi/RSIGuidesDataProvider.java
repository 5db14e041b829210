package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;

/**
 * Builds a long-period and a short-period RSI series from cycle close prices. Both use the same
 * algorithm; only the period parameter and the series key differ.
 */
public class RSIGuidesDataProvider
  implements GuidesCalculator
{
  public static String guidesId = "RSI";
  /**
   * The long series key equals the guide id, so the long line is stored under "RSI".
   */
  public static String longRsiKey = "RSI";
  public static String shortRsiKey = "ShortRSI";
  public static final String longPeriodParam = "LongPeriod";
  public static final String shortPeriodParam = "ShortPeriod";

  @Override
  public GuidesData calculate(HistoryData[] historyData, GuidesParam param)
  {
    if ((historyData == null) || (historyData.length <= 0)) {
      return null;
    }
    // Only the first element's type is checked. The cast below also needs the array itself to be
    // created as CycleData[], or it throws ClassCastException.
    if (!(historyData[0] instanceof CycleData)) {
      return null;
    }

    GuidesData guidesData = new GuidesData(param);
    CycleData[] cycleData = (CycleData[])historyData;

    ArrayList longSeries = new ArrayList(500);

    ArrayList shortSeries = new ArrayList(500);

    // Each period must be between 1 and length - 1. If either period fails, the whole result is
    // null.
    int period = param.getParam("LongPeriod").intValue();

    if (period < 1) {
      longSeries.trimToSize();
      return null;
    }
    if (period >= cycleData.length) {
      longSeries.trimToSize();
      return null;
    }
    float avgMove = 0.0F;
    float avgGain = 0.0F;
    float close = 0.0F;
    float move = 0.0F;
    float rsi = 0.0F;

    // seed the average move and average gain over the first period (data runs from the end of the array)
    float prevClose = cycleData[(cycleData.length - 1)].getClosePrice();
    int j;
    // Seeds the averages with period differences between consecutive closes, walking from the end
    // of the array. For example, length 20 with period 14 runs j from 18 down to 5.
    for (j = cycleData.length - 2; j >= cycleData.length - 2 - period + 1; j--)
    {
      float closePrice = cycleData[j].getClosePrice();
      close = closePrice;
      move = close - prevClose;
      // avgMove sums absolute moves (gains plus losses), not losses alone. avgGain/avgMove*100
      // then equals gain/(gain+loss)*100, which stays within 0..100. For example, gains 6 and
      // losses 4 give 60. Flat closes (no move at all) give 50 rather than 0/0.
      avgMove += Math.abs(move);
      if (move < 0.0F) {
        move = 0.0F;
      }
      avgGain += move;
      prevClose = closePrice;
    }

    avgMove /= period;
    avgGain /= period;

    rsi = avgMove == 0.0F ? 0.5F : avgGain / avgMove;
    rsi *= 100.0F;

    GuidesSeries longSeedPoint = new GuidesSeries(longRsiKey);
    longSeedPoint.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
    longSeedPoint.setPeriod(period);
    longSeedPoint.setValue(rsi);

    // The seed value lands at cycle index length - 1 - period. With the prepends below, series
    // index k matches cycle index k, and the series holds length - period points (20 and 14 give
    // 6).
    longSeries.add(0, longSeedPoint);
    // smoothed averages for the remaining points
    for (j = cycleData.length - 2 - period; j >= 0; j--)
    {
      float closePrice = cycleData[j].getClosePrice();
      close = closePrice;
      move = close - prevClose;

      // Wilder-style smoothing: new average = (move + (n-1)·old) / n. For example, n 14, old
      // average 2 and move 4 give 30/14 ≈ 2.14.
      avgMove = (Math.abs(move) + (period - 1) * avgMove) / period;

      if (move < 0.0F) {
        move = 0.0F;
      }
      avgGain = (move + (period - 1) * avgGain) / period;
      rsi = avgMove == 0.0F ? 0.5F : avgGain / avgMove;
      rsi *= 100.0F;

      GuidesSeries longPoint = new GuidesSeries(longRsiKey);
      longPoint.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
      longPoint.setPeriod(period);
      longPoint.setValue(rsi);

      longSeries.add(0, longPoint);

      // prevClose carries the previous close. The seed loop left it at index length - 1 - period,
      // so the first smoothed difference continues from there.
      prevClose = closePrice;
    }

    longSeries.trimToSize();

    period = param.getParam("ShortPeriod").intValue();

    if (period < 1) {
      shortSeries.trimToSize();
      return null;
    }
    if (period >= cycleData.length) {
      shortSeries.trimToSize();
      return null;
    }
    // The accumulators are shared with the long series, so they must be reset before seeding the
    // short one.
    avgMove = 0.0F;
    avgGain = 0.0F;
    close = 0.0F;
    move = 0.0F;
    rsi = 0.0F;

    prevClose = cycleData[(cycleData.length - 1)].getClosePrice();
    for (int k = cycleData.length - 2; k >= cycleData.length - 2 - period + 1; k--)
    {
      float closePrice = cycleData[k].getClosePrice();
      close = closePrice;
      move = close - prevClose;
      avgMove += Math.abs(move);
      if (move < 0.0F) {
        move = 0.0F;
      }
      avgGain += move;
      prevClose = closePrice;
    }

    avgMove /= period;
    avgGain /= period;

    rsi = avgMove == 0.0F ? 0.5F : avgGain / avgMove;
    rsi *= 100.0F;

    GuidesSeries shortSeedPoint = new GuidesSeries(shortRsiKey);
    shortSeedPoint.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
    shortSeedPoint.setPeriod(period);
    shortSeedPoint.setValue(rsi);

    shortSeries.add(0, shortSeedPoint);
    for (j = cycleData.length - 2 - period; j >= 0; j--)
    {
      float closePrice = cycleData[j].getClosePrice();
      close = closePrice;
      move = close - prevClose;

      avgMove = (Math.abs(move) + (period - 1) * avgMove) / period;

      if (move < 0.0F) {
        move = 0.0F;
      }
      avgGain = (move + (period - 1) * avgGain) / period;
      rsi = avgMove == 0.0F ? 0.5F : avgGain / avgMove;
      rsi *= 100.0F;

      GuidesSeries shortPoint = new GuidesSeries(shortRsiKey);
      shortPoint.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
      shortPoint.setPeriod(period);
      shortPoint.setValue(rsi);

      shortSeries.add(0, shortPoint);

      prevClose = closePrice;
    }

    shortSeries.trimToSize();

    // Both series are stored only when both periods are valid.
    guidesData.setSeries(longRsiKey, (GuidesSeries[])longSeries.toArray(new GuidesSeries[0]));
    guidesData.setSeries(shortRsiKey, (GuidesSeries[])shortSeries.toArray(new GuidesSeries[0]));

    return guidesData;
  }

  @Override
  public String getGuideID()
  {
    return guidesId;
  }
}
