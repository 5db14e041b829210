/*
 * Lazily built, process-wide single instance that owns one CycleDataStore and forwards every
 * cycle-transfer, history-data and listener call to it. Construction registers the store with
 * OrigDataCaptain as both quote receiver and instrument listener. destroyCaptain removes those
 * registrations, destroys the store and clears the instance. Both creation and teardown run under
 * initLock, so they cannot interleave.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;

/**
 * Process-wide entry point to the cycle data store: bars of every data cycle, built from the
 * basic cycles that OrigDataCaptain holds. Obtain it through getInstance.
 */
public class CycleDataCaptain {
	private CycleDataStore cycleDataStore;

	private static CycleDataCaptain instance = null;
	/**
	 * Guards both creation in getInstance and teardown in destroyCaptain.
	 */
	private static Object initLock = new Object();

	private CycleDataCaptain() {
		// Runs only from getInstance while initLock is held, so each instance wires its store to
		// OrigDataCaptain exactly once.
		init();
	}

	public static CycleDataCaptain getInstance() {
		synchronized (initLock) {
			if (instance == null)
				instance = new CycleDataCaptain();
		}
		return instance;
	}

	private void init() {
		// Must exist before the registrations below, which hand this store to OrigDataCaptain.
		this.cycleDataStore = new CycleDataStore();
		// Live quotes reach the derived cycles, and removed instruments drop their data.
		OrigDataCaptain.getInstance().addQuoteReceiver(this.cycleDataStore);
		OrigDataCaptain.getInstance().addInstrumentListener(this.cycleDataStore);
	}

	public void setCycleTransfer(CycleTransfer cycleTransfer) {
		cycleDataStore.setCycleTransfer(cycleTransfer);
	}

	public CycleTransfer getCycleTransfer() {
		return cycleDataStore.getCycleTransfer();
	}

	public int[] getAllDataCycle(boolean isEX03) {
		// Calls straight through the transfer the store returns, with no null check here, so
		// setCycleTransfer has to come first.
		return cycleDataStore.getCycleTransfer().getAllDataCycle(isEX03);
	}

	public HistoryData[] getHistoryDataArray(HistoryDataType hisDataType) {
		return cycleDataStore.getHistoryDataArray(hisDataType);
	}

	public HistoryData[] regetHistoryData(HistoryDataType hisDataType, long listMinT, int splitCount) {
		return cycleDataStore.regetHistoryData(hisDataType, listMinT, splitCount);
	}

	public void addHistoryDataListener(HistoryDataListener hisDataListener) {
		cycleDataStore.addHistoryDataListener(hisDataListener);
	}

	public void removeHistoryDataListener(HistoryDataListener hisDataListener) {
		cycleDataStore.removeHistoryDataListener(hisDataListener);
	}

	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		return cycleDataStore.addHistoryDataCumulateListener(listener);
	}

	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		cycleDataStore.removeHistoryDataCumulateListener(listener);
	}

	public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener) {
		cycleDataStore.addHistoryDataLoadProgressListener(listener);
	}

	public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener) {
		cycleDataStore.removeHistoryDataLoadProgressListener(listener);
	}

	/**
	 * Unwires and empties the store. Does nothing if getInstance was never called; a later
	 * getInstance builds a new, wired captain.
	 */
	public static void destroyCaptain() {
		synchronized (initLock) {
			if (instance == null)
				return;
			// Unregistering before destroy stops OrigDataCaptain from delivering quotes or
			// instrument events to a store that is being emptied.
			OrigDataCaptain.getInstance().removeQuoteReceiver(instance.cycleDataStore);
			OrigDataCaptain.getInstance().removeInstrumentListener(instance.cycleDataStore);
			instance.cycleDataStore.destroy();
			instance = null;
		}
	}
}
