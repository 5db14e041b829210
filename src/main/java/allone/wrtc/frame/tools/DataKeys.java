/*
 * Builds string keys from data descriptors: history data by instrument and cycle, guide data by
 * guide ID, instrument, cycle and every parameter value, so two guide setups get different keys
 * whenever any formatted parameter differs.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;

public class DataKeys {

    public static String historyKey(HistoryDataType historyDataType) {
        String instrument = historyDataType.getInstrument();
        int dataCycle = historyDataType.getDataCycle();

        // For instrument "X" and cycle 301 the key is "X_301".
        return instrument + "_" + dataCycle;
    }


    public static String guidesKey(GuidesDataType guidesDataType) {
        String guideID = guidesDataType.getGuidesParam().getGuideID();
        HistoryDataType historyDataType = guidesDataType.getHistoryDataType();
        String instrument = historyDataType.getInstrument();
        int dataCycle = historyDataType.getDataCycle();

        GuidesParam guidesParam = guidesDataType.getGuidesParam();
        String[] allParamKey = guidesParam.getAllParamKey();
        StringBuffer paramStrBuffer = new StringBuffer();
        // Each parameter appends "_name|value", in the order getAllParamKey returns the names and
        // with the value passed to NumberFormatter.formatNumber with 2 as the digit count, so the
        // same parameters in another order give another key.
        for (int i = 0; i < allParamKey.length; i++) {
            String str = NumberFormatter.formatNumber(
                    guidesParam.getParam(allParamKey[i]).doubleValue(), 2);
            paramStrBuffer.append(
                    new StringBuilder("_").append(allParamKey[i]).append("|").append(str).toString());
        }

        return guideID + "_" + instrument + "_" + dataCycle + paramStrBuffer;
    }

}
