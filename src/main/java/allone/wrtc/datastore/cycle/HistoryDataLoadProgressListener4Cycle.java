package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.comm.AbstractHistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;
import allone.wrtc.datastore.comm.HistoryDataType;

/**
 * One per instrument, basic cycle and side. It forwards load progress from OrigDataCaptain to
 * every store progress listener of the same instrument and side whose cycle converts to this
 * basic cycle.
 */
class HistoryDataLoadProgressListener4Cycle extends AbstractHistoryDataLoadProgressListener {

	private static final long serialVersionUID = 4484482358736544234L;
	
	final CycleDataStore cycleDataStore;
	
	public HistoryDataLoadProgressListener4Cycle(
			CycleDataStore cycleDataStore, HistoryDataType historyDataType) {
		super(historyDataType);
		this.cycleDataStore = cycleDataStore;
	}


	@Override
	public void loadHistoryDataFinished(HistoryDataLoadResult result) {
		HistoryDataType dt = this.getHistoryDataType();

		// push origData has been completed to listener of cycleDataStore
		
		HistoryDataLoadProgressListener[] hisDatalistener = cycleDataStore.listenerList
		.getListeners(HistoryDataLoadProgressListener.class);
		for (HistoryDataLoadProgressListener l : hisDatalistener) {
			HistoryDataType ht = l.getHistoryDataType();
			if(ht.getInstrument().equals(dt.getInstrument()) && ht.isBid() == dt.isBid()){
				int cycle = cycleDataStore.getCycleTransfer().convertToBasicCycle(ht.getDataCycle());
				if(cycle == dt.getDataCycle()){
					l.loadHistoryDataFinished(result);
				}
			}
		}
	}

	@Override
	public void startLoadHistoryData() {
		HistoryDataType n = getHistoryDataType();
		
		// getListeners returns a copy, so the loop is unaffected by listeners added or removed
		// meanwhile.
		HistoryDataLoadProgressListener[] hisDatalistener = cycleDataStore.listenerList
		.getListeners(HistoryDataLoadProgressListener.class);
		for (HistoryDataLoadProgressListener l : hisDatalistener) {
			HistoryDataType ht = l.getHistoryDataType();
			if(ht.getInstrument().equals(n.getInstrument()) && ht.isBid() == n.isBid()){
				int cycle = cycleDataStore.getCycleTransfer().convertToBasicCycle(ht.getDataCycle());
				if(cycle == n.getDataCycle()){
					l.startLoadHistoryData();
				}
			}
		}
	}

}
