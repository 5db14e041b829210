/*
 * Factory that returns a new DefaultHistoryDataStoreParam on every call and passes all five
 * arguments through unchanged; it keeps no state.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;

import java.util.List;

/**
 * 預設的歷史資料設定試算工廠
 */
public class DefaultHistoryDataStoreParamFactory implements HistoryDataStoreParamFactory {

    @Override
    public HistoryDataStoreParam createHistoryDataStoreParam(HistoryDataType type, List subList,
            boolean isAutoCycleData, boolean isEX03, boolean isDynamicData) {
        return new DefaultHistoryDataStoreParam(type, subList, isAutoCycleData, isEX03, isDynamicData);
    }

}
