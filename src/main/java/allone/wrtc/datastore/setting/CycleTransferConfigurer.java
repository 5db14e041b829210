/*
 * Switches the datastore between cycle rules by installing strategy objects into two shared
 * singletons. OrigDataCaptain gets the basic-cycle justicer, and CycleDataCaptain gets the
 * CycleTransfer that converts cycles. Only the FEIB branch also replaces OrigDataCaptain's history
 * data store param factory, so a later DEFAULT or TIMESHARE call keeps the FEIB factory. Each call
 * overwrites what the singletons held, so the last strategy applied wins.
 */
package allone.wrtc.datastore.setting;

import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.transfer.DefaultCycleTransfer;
import allone.wrtc.datastore.transfer.DefaultDataCycleJusticer;
import allone.wrtc.datastore.transfer.FeibHistoryDataStoreParamFactory;
import allone.wrtc.datastore.transfer.feib.FeibCycleTransfer;
import allone.wrtc.datastore.transfer.feib.FeibDataCycleJusticer;
import allone.wrtc.datastore.transfer.timeshare.TimeShareCycleTransfer;
import allone.wrtc.datastore.transfer.timeshare.TimeShareDataCycleJusticer;

/***
 * 集中設定行情週期轉換規則相關設定
 * @see CycleTransferStrategy
 */
public class CycleTransferConfigurer {

    /**
     * 進行各項週期轉換策略套用
     * @param strategy 週期轉換策略
     */
    public static void applyStrategy(CycleTransferStrategy strategy) {
        // Any enum constant without its own case falls to the empty default and leaves both
        // singletons unchanged. A null strategy fails in the switch itself with a
        // NullPointerException.
        switch (strategy) {
            case DEFAULT:
                // 基礎週期設定策略
                OrigDataCaptain.getInstance().setBasicDataCycleJusticer(new DefaultDataCycleJusticer());

                // 週期轉換策略
                CycleDataCaptain.getInstance().setCycleTransfer(new DefaultCycleTransfer());
                break;
            case TIMESHARE:
                // 基礎週期設定策略
                OrigDataCaptain.getInstance().setBasicDataCycleJusticer(new TimeShareDataCycleJusticer());

                // 週期轉換策略
                CycleDataCaptain.getInstance().setCycleTransfer(new TimeShareCycleTransfer());
                break;
            case FEIB:
                // 基礎週期設定策略
                OrigDataCaptain.getInstance().setBasicDataCycleJusticer(new FeibDataCycleJusticer());

                // 歷史資料設定試算策略
                OrigDataCaptain.getInstance().setHistoryDataStoreParamFactory(new FeibHistoryDataStoreParamFactory());

                // 週期轉換策略
                CycleDataCaptain.getInstance().setCycleTransfer(new FeibCycleTransfer());
                break;
            default:
        }
    }
}
