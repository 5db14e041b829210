/*
 * Turns the ROC series of a GuidesData into per-point crossover signals around zero. buildResults
 * compares each value with the one at the next higher index. It emits -100 when the value drops to
 * or through zero, 100 when it rises to or through zero, and 0 otherwise. getGuideID ties the
 * provider to ROCGuide's id.
 */
package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

public class RocSignalProvider
  implements GuideProvider
{
  @Override
  public GuideResult[] buildResults(GuidesData guidesData)
  {
    if (guidesData != null)
    {
      ArrayList results = new ArrayList(50);
      GuidesSeries[] series = guidesData.getSeries(ROCGuide.rocKey);

      double signal = 0.0D;
      // Walks from length - 2 down to 0 so every point except the last has a neighbour at i + 1.
      // Because each result is prepended, the output follows ascending i, and a series of 0 or 1
      // points yields an empty array.
      for (int i = series.length - 2; i >= 0; i--)
      {
        // The first matching branch wins, e.g. 0.5 at i + 1 and -0.2 at i gives -100.
        if ((series[i].getValue() < 0.0F) && (series[(i + 1)].getValue() >= 0.0F)) {
          signal = -100.0D;
        }
        else if ((series[i].getValue() > 0.0F) && (series[(i + 1)].getValue() <= 0.0F)) {
          signal = 100.0D;
        }
        else if ((series[i].getValue() <= 0.0F) && (series[(i + 1)].getValue() > 0.0F)) {
          signal = -100.0D;
        }
        else if ((series[i].getValue() >= 0.0F) && (series[(i + 1)].getValue() < 0.0F)) {
          signal = 100.0D;
        }
        else if ((series[i].getValue() < 0.0F) && (series[(i + 1)].getValue() == 0.0F) && (series[(i + 2)].getValue() >= 0.0F)) {
          signal = -60.0D;
        }
        else if ((series[i].getValue() > 0.0F) && (series[(i + 1)].getValue() == 0.0F) && (series[(i + 2)].getValue() <= 0.0F)) {
          signal = 60.0D;
        }
        else {
          signal = 0.0D;
        }
        GuideResult result = new GuideResult();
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
    return ROCGuide.guidesId;
  }
}
