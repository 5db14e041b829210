/*
 * Computes the three Alligator lines (jaw, teeth, lips) from candle history, each a smoothed
 * moving average of bar median prices with its own period. calculate checks the input type, then
 * calls buildLines once per line and stores the three arrays in one GuidesData under their line
 * names.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

public class AlligatorGuide implements GuidesCalculator {
    public static final String JAW_NAME     = "JAW";
    public static final String TEETH_NAME   = "TEETh";
    public static final String LIP_NAME     = "LIP";
    public static final String ALLIGATOR_NAME = "ALLIGATOR";

    public static final String JAW_PERIOD = "JawPeriod";
    public static final String TEETH_PERIOD = "TeethPeriod";
    public static final String LIP_PERIOD = "LipPeriod";

    /**
     * Smoothed moving average (SMMA) of the median price (high + low) / 2, bars newest first;
     * value k belongs to bar k, so there are bars - period + 1 values.
     */
    private GuidesSeries[] buildLines(HistoryData[] data, int period, String name) {
        // A period below one or longer than the history gives a null series, not an empty array.
        if (period < 1 || period > data.length) {
            return null;
        }
        ArrayList<GuidesSeries> list = new ArrayList<GuidesSeries>(data.length);
        float smma = 0F;
        // The seed is the plain average of the oldest period bars, because index 0 is the newest
        // bar.
        for (int j = data.length - 1; j > data.length - 1 - period; j--) {
            smma += median(data[j]);
        }
        smma /= period;
        // The first pass keeps the seed; later passes apply (prev * (period - 1) + median) /
        // period. With 5 bars and period 3, bars 4..2 seed bar 2's value, then bars 1 and 0
        // follow.
        for (int i = data.length - period; i >= 0; i--) {
            if (i < data.length - period) {
                smma = (smma * (period - 1) + median(data[i])) / period;
            }
            GuidesSeries series = new GuidesSeries(ALLIGATOR_NAME);
            series.setName(name);
            series.setPeriod(period);
            series.setValue(smma);
            // Prepending while moving forward in time puts the newest bar's value at index 0.
            list.add(0, series);
        }
        return list.toArray(new GuidesSeries[0]);
    }

    private static float median(HistoryData d) {
        CycleData c = (CycleData) d;
        return (c.getHighPrice() + c.getLowPrice()) / 2F;
    }

    @Override
    public GuidesData calculate(HistoryData[] data, GuidesParam param) {
        GuidesData alligator = null;
        // The runtime array type check lets median cast each element to CycleData.
        if (data == null || !(data instanceof CycleData[])) {
            return alligator;
        }
        alligator = new GuidesData(param);
        alligator.setSeries(JAW_NAME, buildLines(data, param.getParam(JAW_PERIOD).intValue(), JAW_NAME));
        alligator.setSeries(TEETH_NAME, buildLines(data, param.getParam(TEETH_PERIOD).intValue(), TEETH_NAME));
        alligator.setSeries(LIP_NAME, buildLines(data, param.getParam(LIP_PERIOD).intValue(), LIP_NAME));
        return alligator;
    }

    @Override
    public String getGuideID() {
        return ALLIGATOR_NAME;
    }

}
