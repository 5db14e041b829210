/*
 * Keeps converted history bars for non-tick data cycles in hisDataMap, keyed by HistoryDataType
 * key, and sends tick-cycle requests straight to OrigDataCaptain. Adding a listener either serves
 * stored data at once or registers a HisDataListenerForCycleDataStore for the matching basic
 * cycle; that bridge converts new basic-cycle bars into each listened cycle, fills hisDataMap and
 * pushes the result back through historyDataChanged. Live quotes go through the inner receiver
 * into the stored param of each data cycle. Progress listeners share one bridge per instrument,
 * side and basic cycle, and destroy unregisters all bridges from OrigDataCaptain.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.exception.RequestHistoryDataException;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.transfer.DefaultCycleTransfer;
import allone.wrtc.datastore.transfer.ICycleDataTransfer;
import allone.wrtc.datastore.transfer.timeshare.TimeShareCycleTransferUtil;
import allone.wrtc.datastore.util.EventListenerUtil;
import allone.wrtc.datastore.util.HistoryDataTransfer;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

/**
 * 周期数据仓库
 */
public class CycleDataStore implements InstrumentListener,QuoteInterface,QuoteReceiver{
	
	private static final long serialVersionUID = -5848668096792565085L;

	/**
	 * Shared with HisDataListenerForCycleDataStore, which holds it while it checks for listeners
	 * and writes hisDataMap, so that work does not interleave with the listener removal and data
	 * removal in removeHistoryDataListener.
	 */
	Object hisDataLisLock = new Object();
	
	/**
	 * Guards the check-then-put and check-then-remove on loadProgressListenerMap so that at most
	 * one progress bridge exists per basic-cycle key.
	 */
	private Object progressLisLock = new Object();
	
	protected ConcurrentHashMap hisDataMap; // key:HistoryDataType.getKey() ,value:HistoryDataStoreParam

	/**
	 * Holds both the HistoryDataListener and the HistoryDataLoadProgressListener entries of this
	 * store; the bridges scan it to find which cycles to fill or notify.
	 */
	EventListenerList listenerList; 

	//在原始数据仓库注册的历史数据监听信息
	private ConcurrentHashMap hisDataListenerMapForOrigData; // key:HistoryDataType.getKey() ,value:HistoryDataListener
	
	/**
	 * Supplies the cycle checks and the conversion from basic-cycle bars to a data cycle. Some
	 * methods reach the CycleTransfer through this and others through getCycleTransfer(); the
	 * default transfer returns the same field, but a replaced one need not.
	 */
	ICycleDataTransfer cycleDataTransfer;
	
	CycleTransfer cycleTransfer = new DefaultCycleTransfer();
	
	private QuoteReceiver quoteReceiver;
	
	/**
	 * key: HistoryDataType key of the basic cycle, value: the
	 * HistoryDataLoadProgressListener4Cycle registered with OrigDataCaptain for it.
	 */
	private ConcurrentHashMap loadProgressListenerMap;
	
	public CycleDataStore() {
		init();
	}
	
	public void setCycleTransfer(CycleTransfer cycleTransfer){
		this.cycleTransfer = cycleTransfer;
	}
	
	public CycleTransfer getCycleTransfer(){
		return cycleTransfer;
	}

	
	/**
	 * The default transfer reads the cycleTransfer field on each call, so a later setCycleTransfer
	 * is seen by it, and hands the bar conversion to HistoryDataTransfer.
	 */
	private ICycleDataTransfer createCycleDataTransfer(){
		return new ICycleDataTransfer() {

			private static final long serialVersionUID = -211363103273134137L;

			@Override
			public CycleTransfer getCycleTransfer() {
				return cycleTransfer;
			}
			
			@Override
			public CycleData[] transferCycleData(int oldCycle, int newCycle,
					CycleData[] oldDatas, boolean isBid) {
				
				return HistoryDataTransfer.transferCycleData(oldCycle, newCycle, oldDatas, isBid);
			}
		};
	}
	
	private void init() {
		hisDataMap = new ConcurrentHashMap();
		loadProgressListenerMap = new ConcurrentHashMap();
		listenerList = new EventListenerList();
		hisDataListenerMapForOrigData = new ConcurrentHashMap();
		// Must be set before any quote or listener arrives, since those paths call it without a
		// null check.
		cycleDataTransfer = createCycleDataTransfer();
		this.quoteReceiver = createQuoteReceiver();
	}
	
	public void setCycleDataTransfer(ICycleDataTransfer cycleDataTransfer){
		this.cycleDataTransfer = cycleDataTransfer;
	}
	



	/**
	 * Fans one quote out to every bid cycle and then every ask cycle that the transfer lists;
	 * listeners of a cycle are told only when its stored param reports that the quote changed it.
	 */
	protected QuoteReceiver createQuoteReceiver() {
		return new QuoteReceiver() {
			
			private static final long serialVersionUID = 5941511137653744463L;

			@Override
			public String getInstrument() {
				return null;
			}

			@Override
			public boolean receiveQuote(QuoteData quoteData) {
				if(quoteData != null){
					
					int[] cycles = cycleDataTransfer.getCycleTransfer().getAllDataCycle(true);
					if(cycles != null){
						for(int i=0;i<cycles.length;i++){
							receiveQuote(quoteData, cycles[i],true);
						}
					}
					cycles = cycleDataTransfer.getCycleTransfer().getAllDataCycle(false);
					if(cycles != null){
						for(int i=0;i<cycles.length;i++){
							receiveQuote(quoteData, cycles[i],false);
						}
					}
					
				}
				
				// The result is false whatever the params did with the quote.
				return false;
			}

			private void receiveQuote(QuoteData quoteData, int dataCycle,boolean isBid) {
				
				HistoryDataType historyDataType = new HistoryDataType(quoteData.getInstrument(),
						dataCycle,isBid);
				// No param means no bridge has filled that cycle yet, so the quote is ignored for
				// it.
				HistoryDataStoreParam p = (HistoryDataStoreParam)hisDataMap.get(historyDataType.getKey());
				if(p != null && p.receiveQuote(quoteData)){
					// Sent with isNewData false, unlike the bridge's push after a load, and with
					// the whole stored array.
					historyDataChanged(p.getHistoryDataType(), p.getHistoryDataArray(), false);
				}
			}
		};
	}

	/**
	 * 添加历史数据监听器
	 * @param hisDataListener
	 */
	public void addHistoryDataListener(HistoryDataListener hisDataListener) throws RequestHistoryDataException {
		if (hisDataListener == null)
			return;

		HistoryDataType dataType = hisDataListener.getHistoryDataType();

		// Rejects with code 3 any cycle that the transfer does not list for that side.
		if(!cycleDataTransfer.getCycleTransfer().isDataCycle(dataType.getDataCycle(), dataType.isBid())){
			throw new RequestHistoryDataException(3, dataType.getDataCycle()+"is not dataCycle");
		}
		// Tick data is held only by OrigDataCaptain, so tick listeners are registered there and
		// never enter listenerList.
		if (dataType.getDataCycle() == HistoryDataType.TIK_CYCLE) {
			OrigDataCaptain.getInstance().addHistoryDataListener(hisDataListener);
		}else{

			// Added before the data check so that a bridge callback will find this listener and
			// fill the map for its cycle.
			EventListenerUtil.addListener(hisDataListener, HistoryDataListener.class,
					listenerList);
			
			// When hisDataMap already holds the cycle, the listener gets the stored array at once
			// with isNewData false and no new request is made.
			if (isExistHistoryData(dataType)) {
				hisDataListener.historyDataChanged(getHistoryDataArray(dataType), false);
			} else {

				//把获取请求传递给原始数据仓库去处理，该监听器执行本仓库与原始数据处理之间的交接工作
				int basicCycle = cycleDataTransfer.getCycleTransfer().convertToBasicCycle(dataType.getDataCycle());
				// -1 from convertToBasicCycle signals that the data cycle has no basic cycle.
				if(basicCycle == -1){
					throw new RequestHistoryDataException(3, "Convert To BasicCycle Failed!");
				}else{
					
					HistoryDataType hisDT = new HistoryDataType(dataType.getInstrument(),
							basicCycle,dataType.isBid());
					
					//将它作为持有者，要在其周期数据变化时，更新本仓库的周期数据
					HisDataListenerForCycleDataStore hl = new HisDataListenerForCycleDataStore(this, hisDT);
					
					// A new bridge is built on each miss even if one exists for this basic cycle;
					// addHistoryDataListenerToOrigData swaps the old one out.
					addHistoryDataListenerToOrigData(hl);
				}
			}
		}
	}

	/**
	 * 向原始数据仓库注册数据变动监听对象
	 * @param hisDataListener
	 */
	private void addHistoryDataListenerToOrigData(HistoryDataListener hisDataListener) {
		if(hisDataListener == null){
			return;
		}
		HistoryDataListener opid = null;
		synchronized (hisDataLisLock) {

			//在hisDataListenerMapForOrigData中注册的历史数据监听数量具有排他性，每次都将要注册的放入该Map中，并将其中的旧的删除
			opid = (HistoryDataListener) hisDataListenerMapForOrigData
					.remove(hisDataListener.getHistoryDataType().getKey());
			
			hisDataListenerMapForOrigData.put(hisDataListener.getHistoryDataType().getKey(),
					hisDataListener);
		}
		
		// The old bridge is unregistered before the new one is added, so OrigDataCaptain holds one
		// bridge per basic-cycle key from this store; both calls run outside the lock.
		if (opid != null)
			OrigDataCaptain.getInstance().removeHistoryDataListener(opid);
		
		OrigDataCaptain.getInstance().addHistoryDataListener(hisDataListener);
	}

	/**
	 * 移除历史数据监听
	 * @param hisDataListener
	 */
	public void removeHistoryDataListener(HistoryDataListener hisDataListener) {
		if (hisDataListener == null)
			return;

		HistoryDataType ht = hisDataListener.getHistoryDataType();

		// Mirrors the add: tick listeners live only in OrigDataCaptain.
		if (ht.getDataCycle() == HistoryDataType.TIK_CYCLE) {
			OrigDataCaptain.getInstance().removeHistoryDataListener(
					hisDataListener);
		}else{

			HistoryDataListener rml = null;

			// Removing the listener and testing for others under hisDataLisLock keeps a bridge
			// from refilling hisDataMap between that test and destroyHistoryData.
			synchronized (hisDataLisLock) {
				EventListenerUtil.removeListener(hisDataListener,
						HistoryDataListener.class, listenerList);
				if (!isExistHistoryDataListener(ht)) {
					// Stored data for this exact cycle is dropped when its last listener goes;
					// other cycles on the same basic cycle keep theirs.
					destroyHistoryData(ht.getKey());

					//基本周期已无监听者时，取回在原始数据仓库注册的监听
					int basicCycle = getCycleTransfer().convertToBasicCycle(ht.getDataCycle());
					// The bridge stays while any listener of the same instrument and side has a
					// cycle that converts to this basic cycle.
					HistoryDataType hisDT = new HistoryDataType(ht.getInstrument(),
							basicCycle,ht.isBid());
					if(!hasBasicCycleListener(hisDT)){
						rml = (HistoryDataListener)hisDataListenerMapForOrigData.remove(hisDT.getKey());
					}
					
				}
			} // end synchronized
			
			// Called outside the lock; rml is null when a listener on the same basic cycle
			// remains.
			OrigDataCaptain.getInstance().removeHistoryDataListener(rml);
		}		
	}

	
	/**
	 * 判断是否有基本周期数据的监听者
	 * @param basicCycle
	 * @return
	 */
	private boolean hasBasicCycleListener(int basicCycle) {
		HistoryDataListener[] hisDatalistener = listenerList
		.getListeners(HistoryDataListener.class);

		for(HistoryDataListener l : hisDatalistener ){
			
			if(getCycleTransfer().convertToBasicCycle(l.getHistoryDataType().getDataCycle()) == basicCycle){
				return true;
			}
			
		}

		return false;
	}

	/**
	 * Matches instrument and side exactly, then compares each listener's converted basic cycle
	 * with the cycle held in bht.
	 */
	private boolean hasBasicCycleListener(HistoryDataType bht) {
		HistoryDataListener[] hisDatalistener = listenerList
		.getListeners(HistoryDataListener.class);
		for(HistoryDataListener l : hisDatalistener ){
			HistoryDataType ht = l.getHistoryDataType();
			if(ht.getInstrument().equals(bht.getInstrument()) && ht.isBid() == bht.isBid()
					&& getCycleTransfer().convertToBasicCycle(ht.getDataCycle()) == bht.getDataCycle()){
				return true;
			}
		}
		return false;
	}

	
	
	/**
	 * 推送新数据
	 * @param ht
	 * @param historyDataArray
	 */
	final void historyDataChanged(HistoryDataType ht,
			HistoryData[] historyDataArray, boolean isNewData) {
		// Only listeners whose HistoryDataType equals ht are called, so other cycles sharing the
		// basic cycle get nothing; an exception from one listener is printed and the loop goes on.
		HistoryDataListener[] hisDatalistener = listenerList
				.getListeners(HistoryDataListener.class);
		for (HistoryDataListener l : hisDatalistener) {
			if (l.getHistoryDataType().equals(ht)) {
				try {
					l.historyDataChanged(historyDataArray, isNewData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * The caller's listener is always added to listenerList; only the first one for a given
	 * instrument, side and basic cycle creates a bridge and registers it, and later ones are
	 * reached through that bridge's scan of listenerList.
	 */
	public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener hisDataLoadProgressListener){
		if(hisDataLoadProgressListener == null){
			return ;
		}
		HistoryDataLoadProgressListener4Cycle listener4cylce = null;
		
		EventListenerUtil.addListener(hisDataLoadProgressListener, HistoryDataLoadProgressListener.class,listenerList);
		
		
		HistoryDataType ht = hisDataLoadProgressListener.getHistoryDataType();
		int basicCycle = getCycleTransfer().convertToBasicCycle(ht.getDataCycle());
		HistoryDataType bht = new HistoryDataType(ht.getInstrument(), basicCycle, ht.isBid());
		
		synchronized (progressLisLock) {
			if(!loadProgressListenerMap.containsKey(bht.getKey())){
				//每个基本周期只创建一个进度监听者
				listener4cylce = new HistoryDataLoadProgressListener4Cycle(CycleDataStore.this, bht);
				loadProgressListenerMap.put(bht.getKey(), listener4cylce);
			}
		}
		
		//将基本周期的进度监听者向原始数据仓库注册
		if(listener4cylce != null){
			// Registered outside progressLisLock; listener4cylce stays null when a bridge already
			// existed.
			OrigDataCaptain.getInstance().addHistoryDataLoadProgressListener(listener4cylce);
		}
	}
	
	public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener hisDataLoadProgressListener){
		if(hisDataLoadProgressListener == null){
			return ;
		}
		
		EventListenerUtil.removeListener(hisDataLoadProgressListener, HistoryDataLoadProgressListener.class,listenerList);
		
		HistoryDataType ht = hisDataLoadProgressListener.getHistoryDataType();
		int basicCycle = getCycleTransfer().convertToBasicCycle(ht.getDataCycle());
		HistoryDataType bht = new HistoryDataType(ht.getInstrument(), basicCycle, ht.isBid());
		
		HistoryDataLoadProgressListener rml = null;
		
		synchronized (progressLisLock) {
			
			// The caller's listener was already removed above, so it does not count. The bridge
			// goes only when no listener with the same instrument, side and basic cycle remains.
			if(!containsProgressListenerByBasicCycle(bht)){
				rml = (HistoryDataLoadProgressListener)loadProgressListenerMap.remove(bht.getKey());
			}
		}
		
		if(rml != null){
			OrigDataCaptain.getInstance().removeHistoryDataLoadProgressListener(rml);
		}
	}
	
	
	
	/**
	 * 检查是否还有相同周期数值的监听者
	 * @param bht
	 * @return
	 */
	private boolean containsProgressListenerByBasicCycle(HistoryDataType bht) {
		// Uses the same match rule that HistoryDataLoadProgressListener4Cycle uses to forward
		// events.
		HistoryDataLoadProgressListener[] hisDatalistener = listenerList
				.getListeners(HistoryDataLoadProgressListener.class);
		for (HistoryDataLoadProgressListener l : hisDatalistener) {
			HistoryDataType ht = l.getHistoryDataType();
			if(ht.getInstrument().equals(bht.getInstrument()) && ht.isBid() == bht.isBid()){
				int cycle = getCycleTransfer().convertToBasicCycle(ht.getDataCycle());
				if(cycle == bht.getDataCycle()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获得历史数据
	 * @param hisDataType
	 * @return 
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType hisDataType) {
		// Non-tick cycles return null until a bridge has stored data for that key.
		if(hisDataType.getDataCycle() == HistoryDataType.TIK_CYCLE){
			return OrigDataCaptain.getInstance().getHistoryDataArray(hisDataType);
		}else{
			HistoryDataStoreParam dilp = (HistoryDataStoreParam) hisDataMap
					.get(hisDataType.getKey());
			if (dilp != null) {
				return dilp.getHistoryDataArray();
			}
			
		}
			
		return null;
	}
	
	/**
	 * Reads only hisDataMap, with no tick branch; asc chooses the order the param returns.
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType hisDataType,boolean asc) {
		HistoryDataStoreParam dilp = (HistoryDataStoreParam) hisDataMap
				.get(hisDataType.getKey());
		if (dilp != null) {
			return dilp.getHistoryDataArray(asc);
		}
		
		return null;
	}
	
	/**
	 * 是否已有监听者在监听本仓库该类型的历史数据
	 * @param hdt
	 * @return
	 */
	final boolean isExistHistoryDataListener(HistoryDataType hdt) {
		HistoryDataListener[] sub2 = listenerList.getListeners(HistoryDataListener.class);

		for (HistoryDataListener l : sub2) {
			if (l.getHistoryDataType().equals(hdt)) {
				return true;
			}
		}

		return false;
	}

	private boolean isExistHistoryData(HistoryDataType hisDataType) {
		synchronized (hisDataLisLock) {
			return hisDataMap.containsKey(hisDataType.getKey());
		}
	}

	/**
	 * Adding or changing an instrument needs no action here.
	 */
	@Override
	public void instrumentAdded(Instrument instrument) {
	}

	@Override
	public void instrumentChanged(Instrument oldInstrument, Instrument newInstrument) {
	}

	@Override
	public void instrumentRemoved(Instrument instrument) {
		// Drops stored data of every cycle and side of the removed instrument while listeners and
		// bridges stay registered; ConcurrentHashMap's weakly consistent iterator lets entries be
		// removed by key during the loop.
		synchronized (hisDataLisLock) {
			for (Iterator it = hisDataMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry row = (Map.Entry) it.next();
				HistoryDataStoreParam hdlp = (HistoryDataStoreParam) row
						.getValue();
				if (hdlp.getInstrument().equals(instrument.getInstrument())) {
					destroyHistoryData((String) row.getKey());
				}
			}
		}
	}


	private void destroyHistoryData(String hisDataKey) {
		synchronized (hisDataLisLock) {
			hisDataMap.remove(hisDataKey);			
		}
	}

	/**
	 * Unregisters every data bridge, clears all listeners and stored data, then unregisters every
	 * progress bridge; tick listeners added directly to OrigDataCaptain are not touched here.
	 */
	public void destroy() {
		synchronized (hisDataLisLock) {
			// 把放入列表的监听信息先从原始数据中清除掉
			Iterator<Map.Entry> its = hisDataListenerMapForOrigData.entrySet().iterator();
			while (its.hasNext()) {
				OrigDataCaptain.getInstance().removeHistoryDataListener((HistoryDataListener) its
						.next().getValue());
			}
			hisDataListenerMapForOrigData.clear();

		}
		
		EventListenerUtil.removeAllListeners(HistoryDataLoadProgressListener.class,listenerList);

		EventListenerUtil.removeAllListeners(HistoryDataListener.class, listenerList);

		hisDataMap.clear();
		synchronized (progressLisLock) {
			for (Map.Entry e0 : (Set<Map.Entry>)loadProgressListenerMap.entrySet()) {
				OrigDataCaptain.getInstance().removeHistoryDataLoadProgressListener((HistoryDataLoadProgressListener)e0.getValue());
			}
			loadProgressListenerMap.clear();	
		}
	}

	/**
	 * Refetches basic-cycle bars before listMinT and converts them up to the requested cycle, so
	 * the request is sized in basic bars.
	 */
	public HistoryData[] regetHistoryData(HistoryDataType hisDataType,
			long listMinT, int splitCount) {
		
		int basicCycle = cycleDataTransfer.getCycleTransfer().convertToBasicCycle(hisDataType.getDataCycle());
		
		HistoryDataType t = new HistoryDataType(hisDataType.getInstrument(), basicCycle,hisDataType.isBid());
		
		long srcGap = TimeShareCycleTransferUtil.getGapFromCycle(hisDataType.getDataCycle());
		
		long tgtGap = TimeShareCycleTransferUtil.getGapFromCycle(t.getDataCycle());
		
		// Computed in long because srcGap is long; the division truncates, e.g. splitCount 3,
		// srcGap 5, tgtGap 2 gives 15 / 2 = 7, and a cycle five times the basic gap turns 10 bars
		// into 50.
		long requestCount = splitCount * srcGap / tgtGap;
		
		HistoryData[] datas = OrigDataCaptain.getInstance().regetHistoryData(t, 
				listMinT, requestCount);
		
		try {
			
			if(datas == null){
				return null;
			}
			
			// A tick basic cycle is returned unconverted; otherwise the bars are cast to
			// CycleData[], and any exception in conversion is printed and yields null.
			if(t.getDataCycle() == HistoryDataType.TIK_CYCLE){
				return datas;
			}else{
				 return cycleDataTransfer.transferCycleData(t.getDataCycle(), hisDataType.getDataCycle(), (CycleData[])datas,hisDataType.isBid());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 报价接收者的品种
	 */
	@Override
	public String getInstrument() {
		// Delegates to the inner receiver, whose instrument is null.
		return quoteReceiver.getInstrument();
	}

	/**
	 * 接收报价
	 */
	@Override
	public boolean receiveQuote(QuoteData quoteData) {
		return this.quoteReceiver.receiveQuote(quoteData);
	}

	/**
	 * Tick cumulate listeners go to OrigDataCaptain; others attach to the stored param of their
	 * exact type, and false comes back when nothing is stored yet.
	 */
	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener){
		if (listener != null) {
			HistoryDataType ht = listener.getHistoryDataType();
			
			if(ht != null){
				
				if(ht.getDataCycle() == HistoryDataType.TIK_CYCLE){
					return OrigDataCaptain.getInstance().addHistoryDataCumulateListener(listener);
				}else{
					HistoryDataStoreParam hisDataParam = (HistoryDataStoreParam) hisDataMap.get(ht.getKey());
					if (hisDataParam != null) {
						return hisDataParam.addHistoryDataCumulateListener(listener);
					}
				}
				
			}
			
		}
		return false;
	}
	
	/**
	 * Mirrors the add; nothing happens when the param is already gone.
	 */
	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener){
		if (listener != null) {
			HistoryDataType ht = listener.getHistoryDataType();
			
			if(ht != null){
				
				if(ht.getDataCycle() == HistoryDataType.TIK_CYCLE){
					OrigDataCaptain.getInstance().removeHistoryDataCumulateListener(listener);
				}else{
					HistoryDataStoreParam hisDataParam = (HistoryDataStoreParam) hisDataMap.get(ht.getKey());
					if (hisDataParam != null) {
						hisDataParam.removeHistoryDataCumulateListener(listener);
					}
				}
				
			}
			
		}
	}
	
}
