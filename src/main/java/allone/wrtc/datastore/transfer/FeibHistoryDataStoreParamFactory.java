/*
 * Factory used by the FEIB strategy: each call returns a new FeibHistoryDataStoreParam built from
 * the five arguments unchanged, with nothing kept between calls.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.transfer.feib.FeibHistoryDataStoreParam;

import java.util.List;

/**
 * FEIB歷史資料設定試算工廠
 */
public class FeibHistoryDataStoreParamFactory implements HistoryDataStoreParamFactory {

    @Override
    public HistoryDataStoreParam createHistoryDataStoreParam(HistoryDataType type, List subList,
            boolean isAutoCycleData, boolean isEX03, boolean isDynamicData) {
        return new FeibHistoryDataStoreParam(type, subList, isAutoCycleData, isEX03, isDynamicData);
    }

}
