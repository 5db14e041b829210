package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * Turns the ROC series into one signal per adjacent pair of points: -100 or 100 for a sign change
 * across zero between index i and i+1, otherwise 0.
 */
public class RocSignalProvider
  implements GuideProvider
{
  @Override
  public GuideResult[] buildResults(GuidesData paramGuidesData)
  {
    if (paramGuidesData != null)
    {
      ArrayList localArrayList = new ArrayList(50);
      GuidesSeries[] arrayOfGuidesSeries = paramGuidesData.getSeries(ROCGuide.rocKey);

      double d = 0.0D;
      // Starting at length - 2 keeps i + 1 in range. The last element gets no result of its own,
      // and fewer than two points give an empty array.
      for (int i = arrayOfGuidesSeries.length - 2; i >= 0; i--)
      {
        if ((arrayOfGuidesSeries[i].getValue() < 0.0F) && (arrayOfGuidesSeries[(i + 1)].getValue() >= 0.0F)) {
          d = -100.0D;
        }
        else if ((arrayOfGuidesSeries[i].getValue() > 0.0F) && (arrayOfGuidesSeries[(i + 1)].getValue() <= 0.0F)) {
          d = 100.0D;
        }
        else if ((arrayOfGuidesSeries[i].getValue() <= 0.0F) && (arrayOfGuidesSeries[(i + 1)].getValue() > 0.0F)) {
          // The first two branches take the strict-on-one-side cases. These two catch a value of
          // exactly zero at i, e.g. 0 at i with 5 at i + 1 gives -100.
          d = -100.0D;
        }
        else if ((arrayOfGuidesSeries[i].getValue() >= 0.0F) && (arrayOfGuidesSeries[(i + 1)].getValue() < 0.0F)) {
          d = 100.0D;
        }
        else if ((arrayOfGuidesSeries[i].getValue() < 0.0F) && (arrayOfGuidesSeries[(i + 1)].getValue() == 0.0F) && (arrayOfGuidesSeries[(i + 2)].getValue() >= 0.0F)) {
          d = -60.0D;
        }
        else if ((arrayOfGuidesSeries[i].getValue() > 0.0F) && (arrayOfGuidesSeries[(i + 1)].getValue() == 0.0F) && (arrayOfGuidesSeries[(i + 2)].getValue() <= 0.0F)) {
          d = 60.0D;
        }
        else {
          d = 0.0D;
        }
        GuideResult localGuideResult = new GuideResult();
        localGuideResult.setCount(i);
        localGuideResult.setValue(d);
        // Prepending keeps the results in ascending count order, so result k has count k.
        localArrayList.add(0, localGuideResult);
      }
      return (GuideResult[])localArrayList.toArray(new GuideResult[0]);
    }
    // A null data set gives a null result rather than an empty array.
    return null;
  }

  @Override
  public String getGuideID() {
    return ROCGuide.guidesId;
  }
}
