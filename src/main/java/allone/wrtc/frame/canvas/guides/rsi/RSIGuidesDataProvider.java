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
  public GuidesData calculate(HistoryData[] paramArrayOfHistoryData, GuidesParam paramGuidesParam)
  {
    if ((paramArrayOfHistoryData == null) || (paramArrayOfHistoryData.length <= 0)) {
      return null;
    }
    // Only the first element's type is checked. The cast below also needs the array itself to be
    // created as CycleData[], or it throws ClassCastException.
    if (!(paramArrayOfHistoryData[0] instanceof CycleData)) {
      return null;
    }

    GuidesData localGuidesData = new GuidesData(paramGuidesParam);
    CycleData[] arrayOfCycleData = (CycleData[])paramArrayOfHistoryData;

    ArrayList localArrayList1 = new ArrayList(500);

    ArrayList localArrayList2 = new ArrayList(500);

    // Each period must be between 1 and length - 1. If either period fails, the whole result is
    // null.
    int i = paramGuidesParam.getParam("LongPeriod").intValue();

    if (i < 1) {
      localArrayList1.trimToSize();
      return null;
    }
    if (i >= arrayOfCycleData.length) {
      localArrayList1.trimToSize();
      return null;
    }
    float f1 = 0.0F;
    float f2 = 0.0F;
    float f3 = 0.0F;
    float f4 = 0.0F;
    float f5 = 0.0F;
    float f6 = 0.0F;

    // seed the average move and average gain over the first period (data runs from the end of the array)
    float f7 = arrayOfCycleData[(arrayOfCycleData.length - 1)].getClosePrice();
    int j;
    // Seeds the averages with i differences between consecutive closes, walking from the end of
    // the array. For example, length 20 with period 14 runs j from 18 down to 5.
    for (j = arrayOfCycleData.length - 2; j >= arrayOfCycleData.length - 2 - i + 1; j--)
    {
      float f8 = arrayOfCycleData[j].getClosePrice();
      f3 = f8;
      f4 = f3 - f7;
      // f1 sums absolute moves (gains plus losses), not losses alone. f2/f1*100 then equals
      // gain/(gain+loss)*100, which stays within 0..100. For example, gains 6 and losses 4 give
      // 60. Flat closes (no move at all) give 50 rather than 0/0.
      f1 += Math.abs(f4);
      if (f4 < 0.0F) {
        f4 = 0.0F;
      }
      f2 += f4;
      f7 = f8;
    }

    f1 /= i;
    f2 /= i;

    f5 = f1 == 0.0F ? 0.5F : f2 / f1;
    f5 *= 100.0F;

    GuidesSeries localGuidesSeries = new GuidesSeries(longRsiKey);
    localGuidesSeries.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
    localGuidesSeries.setPeriod(i);
    localGuidesSeries.setValue(f5);

    // The seed value lands at cycle index length - 1 - i. With the prepends below, series index k
    // matches cycle index k, and the series holds length - i points (20 and 14 give 6).
    localArrayList1.add(0, localGuidesSeries);
    // smoothed averages for the remaining points
    for (j = arrayOfCycleData.length - 2 - i; j >= 0; j--)
    {
      float f9 = arrayOfCycleData[j].getClosePrice();
      f3 = f9;
      f4 = f3 - f7;

      // Wilder-style smoothing: new average = (move + (n-1)·old) / n. For example, n 14, old
      // average 2 and move 4 give 30/14 ≈ 2.14.
      f1 = (Math.abs(f4) + (i - 1) * f1) / i;

      if (f4 < 0.0F) {
        f4 = 0.0F;
      }
      f2 = (f4 + (i - 1) * f2) / i;
      f5 = f1 == 0.0F ? 0.5F : f2 / f1;
      f5 *= 100.0F;

      GuidesSeries localGuidesSeries2 = new GuidesSeries(longRsiKey);
      localGuidesSeries2.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
      localGuidesSeries2.setPeriod(i);
      localGuidesSeries2.setValue(f5);

      localArrayList1.add(0, localGuidesSeries2);

      // f7 carries the previous close. The seed loop left it at index length - 1 - i, so the first
      // smoothed difference continues from there.
      f7 = f9;
    }

    localArrayList1.trimToSize();

    i = paramGuidesParam.getParam("ShortPeriod").intValue();

    if (i < 1) {
      localArrayList2.trimToSize();
      return null;
    }
    if (i >= arrayOfCycleData.length) {
      localArrayList2.trimToSize();
      return null;
    }
    // The accumulators are shared with the long series, so they must be reset before seeding the
    // short one.
    f1 = 0.0F;
    f2 = 0.0F;
    f3 = 0.0F;
    f4 = 0.0F;
    f5 = 0.0F;
    f6 = 0.0F;

    f7 = arrayOfCycleData[(arrayOfCycleData.length - 1)].getClosePrice();
    for (int k = arrayOfCycleData.length - 2; k >= arrayOfCycleData.length - 2 - i + 1; k--)
    {
      float f10 = arrayOfCycleData[k].getClosePrice();
      f3 = f10;
      f4 = f3 - f7;
      f1 += Math.abs(f4);
      if (f4 < 0.0F) {
        f4 = 0.0F;
      }
      f2 += f4;
      f7 = f10;
    }

    f1 /= i;
    f2 /= i;

    f5 = f1 == 0.0F ? 0.5F : f2 / f1;
    f5 *= 100.0F;

    GuidesSeries localGuidesSeries3 = new GuidesSeries(shortRsiKey);
    localGuidesSeries3.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
    localGuidesSeries3.setPeriod(i);
    localGuidesSeries3.setValue(f5);

    localArrayList2.add(0, localGuidesSeries3);
    for (j = arrayOfCycleData.length - 2 - i; j >= 0; j--)
    {
      float f11 = arrayOfCycleData[j].getClosePrice();
      f3 = f11;
      f4 = f3 - f7;

      f1 = (Math.abs(f4) + (i - 1) * f1) / i;

      if (f4 < 0.0F) {
        f4 = 0.0F;
      }
      f2 = (f4 + (i - 1) * f2) / i;
      f5 = f1 == 0.0F ? 0.5F : f2 / f1;
      f5 *= 100.0F;

      GuidesSeries localGuidesSeries4 = new GuidesSeries(shortRsiKey);
      localGuidesSeries4.setName(WrtcLangCaptain.getLangItem(WrtcLang.RSIDataName));
      localGuidesSeries4.setPeriod(i);
      localGuidesSeries4.setValue(f5);

      localArrayList2.add(0, localGuidesSeries4);

      f7 = f11;
    }

    localArrayList2.trimToSize();

    // Both series are stored only when both periods are valid.
    localGuidesData.setSeries(longRsiKey, (GuidesSeries[])localArrayList1.toArray(new GuidesSeries[0]));
    localGuidesData.setSeries(shortRsiKey, (GuidesSeries[])localArrayList2.toArray(new GuidesSeries[0]));

    return localGuidesData;
  }

  @Override
  public String getGuideID()
  {
    return guidesId;
  }
}
