/*
 * Turns a stored CCI series into one signal per index by reading each value against the ±100 band
 * and against its next one or two neighbours. It returns null when no data is given. Each result
 * carries its source index as the count and a signal of ±60, ±100 or 0.
 */
package allone.wrtc.frame.canvas.guides.cci;

import java.util.ArrayList;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;
import unnamed.GuideProvider;
import unnamed.GuideResult;

public class CciCalculator implements GuideProvider {
    @Override
    public GuideResult[] buildResults(GuidesData guidesData) {
        if (guidesData != null) {
            GuideResult guidesResult;
            double sign = 0;
            ArrayList cellArray = new ArrayList(50);
            GuidesSeries guidesSeries[] = guidesData.getSeries(CciGuidesCalculator.lookupKey);
            // Starting at length-3 keeps i+2 in range. The last two indices get no result, and a
            // series shorter than three gives an empty array.
            int i = guidesSeries.length - 3;
            while (i >= 0) {
                // The branches are tried in order and the first match wins. For example, -150 at i
                // followed by 120 at i+1 yields -60, not -100.
                if (guidesSeries[i].getValue() < -100.0f && guidesSeries[i + 1].getValue() > -100.0f) {
                    sign = -60.0;
                } else if (guidesSeries[i].getValue() > 100.0f && guidesSeries[i + 1].getValue() < 100.0f) {
                    sign = 60.0;
                } else if (guidesSeries[i].getValue() < 100.0f && guidesSeries[i + 1].getValue() > 100.0f) {
                    sign = -100.0;
                } else if (guidesSeries[i].getValue() > -100.0f && guidesSeries[i + 1].getValue() < -100.0f) {
                    sign = 100.0;
                } else if (guidesSeries[i].getValue() < 100.0f && guidesSeries[i].getValue() > -100.0f && guidesSeries[i + 1].getValue() < 100.0f && guidesSeries[i + 1].getValue() > -100.0f && guidesSeries[i + 2].getValue() < 100.0f && guidesSeries[i + 2].getValue() > -100.0f) {
                    if (guidesSeries[i].getValue() < guidesSeries[i + 1].getValue() && guidesSeries[i + 1].getValue() > guidesSeries[i + 2].getValue()) {
                        sign = -100.0;
                    } else if (guidesSeries[i].getValue() > guidesSeries[i + 1].getValue() && guidesSeries[i + 1].getValue() < guidesSeries[i + 2].getValue()) {
                        sign = 100.0;
                    } else {
                        sign = 0;
                    }
                } else {
                    sign = 0;
                }
                guidesResult = new GuideResult();
                guidesResult.setCount(i);
                guidesResult.setValue(sign);
                // Inserting at the front while i counts down leaves the array in ascending index
                // order.
                cellArray.add(0, guidesResult);
                i--;
            }
            return (GuideResult[]) cellArray.toArray(new GuideResult[0]);
        }//end of if
        return null;
    }

    @Override
    public String getGuideID() {
        return CciGuidesCalculator.displayName;
    }
}
