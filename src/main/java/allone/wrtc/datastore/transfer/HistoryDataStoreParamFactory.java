/*
 * Contract for creating the history data store param object; OrigDataCaptain receives an
 * implementation through setHistoryDataStoreParamFactory.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;

import java.util.List;

/**
 * 歷史資料設定試算工廠
 */
public interface HistoryDataStoreParamFactory {
    public HistoryDataStoreParam createHistoryDataStoreParam(HistoryDataType type, List subList,
            boolean isAutoCycleData, boolean isEX03, boolean isDynamicData);
}
