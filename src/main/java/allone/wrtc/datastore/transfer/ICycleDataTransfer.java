/*
 * Contract for converting an array of bars from one cycle code to another, and for exposing the
 * CycleTransfer that holds the code rules; isBidTransfer chooses bid or ask prices.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.cycle.CycleTransfer;

public interface ICycleDataTransfer extends QuoteInterface {
    /***
     * 取得該週期轉換器的實作物件
     */
    public CycleTransfer getCycleTransfer();
    /**
     * 將資料由來源週期轉換為目標週期
     */
    public CycleData[] transferCycleData(int fromCycle,int toCycle,CycleData[] fromDatas,boolean isBidTransfer);
}
