/*
 * Turns the long RSI series into per-point signals by comparing the values at index i + 1 and i.
 * The signal is 100 when the value crosses upward through 50, 80 or 20, -100 when it crosses
 * downward, and 0 otherwise. Results are prepended so they come out in index order.
 */
package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

public class RSISignalProvider
  implements GuideProvider
{
  @Override
  public GuideResult[] buildResults(GuidesData guidesData)
  {
    if (guidesData != null)
    {
      ArrayList results = new ArrayList(50);
      GuidesSeries[] series = guidesData.getSeries(RSIGuidesDataProvider.longRsiKey);

      double signal = 0.0D;
      // Branches are tested in order, so a move from 10 to 90 counts as the 50 crossing. A value
      // exactly on a level never counts as crossing it, e.g. 50 then 60 gives 0.
      for (int i = series.length - 2; i >= 0; i--)
      {
        if ((series[(i + 1)].getValue() < 50.0F) && (series[i].getValue() > 50.0F)) {
          signal = 100.0D;
        }
        else if ((series[(i + 1)].getValue() > 50.0F) && (series[i].getValue() < 50.0F)) {
          signal = -100.0D;
        }
        else if ((series[(i + 1)].getValue() < 80.0F) && (series[i].getValue() > 80.0F)) {
          signal = 100.0D;
        }
        else if ((series[(i + 1)].getValue() > 80.0F) && (series[i].getValue() < 80.0F)) {
          signal = -100.0D;
        }
        else if ((series[(i + 1)].getValue() > 20.0F) && (series[i].getValue() < 20.0F)) {
          signal = -100.0D;
        }
        else if ((series[(i + 1)].getValue() < 20.0F) && (series[i].getValue() > 20.0F)) {
          signal = 100.0D;
        }
        else
        {
          signal = 0.0D;
        }GuideResult result = new GuideResult();
        result.setCount(i);
        result.setValue(signal);
        results.add(0, result);
      }
      return (GuideResult[])results.toArray(new GuideResult[0]);
    }
    return null;
  }

  @Override
  public String getGuideID() {
    return RSIGuidesDataProvider.guidesId;
  }
}
