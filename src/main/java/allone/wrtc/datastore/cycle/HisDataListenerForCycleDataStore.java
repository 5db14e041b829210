/*
 * Bridges one basic cycle of an instrument and side from OrigDataCaptain into a CycleDataStore. On
 * new data it walks each data cycle the transfer lists for that side, and for each one that
 * converts back to this basic cycle and has a listener in the store, it converts the bars and
 * stores a fresh param in hisDataMap under the store's lock. It then pushes the stored array to
 * that cycle's listeners outside the lock.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 本仓库与向原始数据仓库数据请求之间的接口
 * 
 */
class HisDataListenerForCycleDataStore extends AbstractHistoryDataListener {
	private static final long serialVersionUID = -316982356127939792L;
	
	final CycleDataStore cycleDataStore;
	
	public HisDataListenerForCycleDataStore(CycleDataStore cycleDataStore,HistoryDataType h) {
		super(h);
		this.cycleDataStore = cycleDataStore;
	}

	/**
	 * 对原始数据仓库更新过来的历史数据进行处理,将其转换为多种周期的数据,
	 * 然后更新到本仓库。
	 */
	@Override
	public void historyDataChanged(HistoryData[] historyDataArray,
			boolean newData) {
		// Null arrays and updates not flagged as new data are ignored.
		if(historyDataArray == null || !newData){
			return ;
		}
		HistoryDataType n = this.getHistoryDataType();
		
		CycleTransfer cycleTransfer = this.cycleDataStore.cycleDataTransfer.getCycleTransfer();
		int[] dataCycles = cycleTransfer.getAllDataCycle(n.isBid());
		
		if(dataCycles == null)return ;
		
		for(int dataC : dataCycles){
			
			int b = cycleTransfer.convertToBasicCycle(dataC);
			
			if(b == n.getDataCycle()){
				
				HistoryDataType ht = new HistoryDataType(n
						.getInstrument(), dataC,n.isBid());
				
				boolean ie = false;
				
				// Same lock as removeHistoryDataListener, so a cycle whose last listener is being
				// removed is not rebuilt after its data was destroyed.
				synchronized (cycleDataStore.hisDataLisLock) {
					
					ie = cycleDataStore.isExistHistoryDataListener(ht);
					
					//只有当存在针对该时间周期的历史数据监听，才进行更新
					if (ie) {
						
						HistoryData[] dts = cycleDataStore.cycleDataTransfer.transferCycleData(b, ht.getDataCycle(), (CycleData[])historyDataArray,n.isBid());
						
						HistoryDataStoreParam historyDataStoreParam = OrigDataCaptain
								.getInstance().getHistoryDataStoreParamFactory()
								.createHistoryDataStoreParam(ht,
										new ArrayList(Arrays.asList(dts)),
										true, n.isBid(), true);
						// Replaces any earlier param for the key, so the converted array
						// supersedes the old one entirely.
						cycleDataStore.hisDataMap.put(ht.getKey(), historyDataStoreParam);
					}
	
				}
				
				// Listeners are called outside the lock with isNewData true and get the array read
				// back from hisDataMap.
				if (ie) {
					//push new data to listener of cycleDataStore
					cycleDataStore.historyDataChanged(ht, cycleDataStore.getHistoryDataArray(ht),
							true);
				}
				
			}
			
		}
	}

}
