/*
 * Computes the AO guide from CycleData bars. For each start index it takes the mean of (high +
 * low) / 2 over a short window and over a long window, both beginning at that index. It emits
 * their difference as one GuidesSeries. All series go into a GuidesData under the "AO" key,
 * ordered by ascending start index.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;
import java.util.List;

public class AOCalculator implements GuidesCalculator {

    public static final String GUIDES_ID = "AO";

    public static final String GUIDES_NAME = "AO";

    public static final String SHORT_PERIOD_PARAM = "ShortPeriod";

    public static final String LONG_PERIOD_PARAM = "LongPeriod";

    @Override
    public GuidesData calculate(HistoryData[] uiData,
                                         GuidesParam param) {
        // The runtime array type must be CycleData[]; any other HistoryData array yields null.
        if(uiData == null || !(uiData instanceof CycleData[]))return null;

        //series
        List<GuidesSeries> seriesList = new ArrayList<GuidesSeries>(50);

        CycleData[] calUiData = (CycleData[]) uiData;

        //calculator
        float lastAODataValue = 0;
        GuidesData data = new GuidesData(param);

        //calculator parameter
        int shortPeriod = param.getParam(AOCalculator.SHORT_PERIOD_PARAM).intValue();
        int longPeriod = param.getParam(AOCalculator.LONG_PERIOD_PARAM).intValue();

        //valid parameter
        if (shortPeriod < 1 || shortPeriod >= calUiData.length ||
            longPeriod < 1 || longPeriod >= calUiData.length) {
          // Reached when either period is below 1 or not less than the bar count, so at least two
          // bars are needed; e.g. 10 bars allow periods 1 to 9.
          return null;
        }

        int maxPeriod = Math.max(shortPeriod, longPeriod);

        // Start indices run from length - 1 - maxPeriod down to 0, giving length - maxPeriod
        // values; e.g. 40 bars with periods 5 and 34 give 6 values, at start indices 5 down to 0.
        for (int i = uiData.length - 1 - maxPeriod; i >= 0; i--) {

        float shortSum = 0;
        float shortCountSum = 0;
        float longSum = 0;
        float longCountSum = 0;
        float aoValue = 0;

          for (int j = i; j < i + shortPeriod; j++) {
            CycleData data1 = calUiData[j];
            shortSum += (data1.getHighPrice() + data1.getLowPrice()) / 2;
          }

          for (int k = i; k < i + longPeriod; k++) {
            CycleData data1 = calUiData[k];
            longSum += (data1.getHighPrice() + data1.getLowPrice()) / 2;
          }

          aoValue = shortSum / shortPeriod - longSum / longPeriod;
          lastAODataValue = aoValue;
          GuidesSeries series = new GuidesSeries(AOCalculator.GUIDES_ID);
          series.setName(WrtcLangCaptain.getLangItem(WrtcLang.AODataName));
          series.setValue(aoValue);
          // Every series records the larger of the two periods, not the period of either window.
          series.setPeriod(maxPeriod);
          // Inserting at the front while i falls leaves the list ordered from start index 0
          // upward.
          seriesList.add(0, series);
        }


        data.setSeries(GUIDES_ID, seriesList.toArray(new GuidesSeries[]{}));


        return data;
    }


    @Override
    public String getGuideID() {
        return GUIDES_NAME;
    }
}
