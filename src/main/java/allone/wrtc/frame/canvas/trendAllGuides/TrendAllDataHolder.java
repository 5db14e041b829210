/*
 * Holds the latest trend results for one view and pushes each new array to the registered
 * TrendResultListener objects. The data type and instrument getters return clones, not the held
 * objects.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;

import java.util.HashSet;

public class TrendAllDataHolder {

	protected GuidesDataType  dataType;
	/**
	 * Raw HashSet, so adding the same listener twice keeps one entry. Iteration order is
	 * undefined, so listeners must not rely on being called in any order.
	 */
	protected HashSet listeners = new HashSet();
	protected Instrument instrument;

	public Instrument getInstrument() {
		try {
			// If instrument is unset, the NullPointerException is caught along with any clone
			// failure, and null is returned.
			return (Instrument) instrument.clone();
		} catch (Exception x) {
			return null;
		}
	}

	private TrendResult[] params;

	public TrendResult[] getParams(){
		return params;
	}

	public GuidesDataType getDataType() {
		if (dataType == null)
			return null;

		try {
			GuidesDataType  dataType_ = (GuidesDataType )dataType.clone();
			return dataType_;
		} catch (Exception x) {
			return null;
		}
	}

	public void setParams(TrendResult[] params){

		this.params = params;

		// Listeners receive the same array reference that is stored here, not a copy.
		notifyListeners(params);
	}

	private void notifyListeners(TrendResult[] param) {
		// The loop walks an array snapshot, so a listener may add or remove listeners inside
		// onResults without a ConcurrentModificationException.
		TrendResultListener[] listener = (TrendResultListener[])listeners.toArray(new TrendResultListener[0]);
		for (int i = 0; i < listener.length; i++)
			listener[i].onResults(param);
	}

	public void reset() {
		clearAll();
	}

	private void clearAll() {
		// reset drops every listener as well as the results, so callers must register again after
		// it.
		listeners.clear();
		params = null;
	}

	public void addListener(TrendResultListener listener) {
		if (listener == null) {
			return;
		}
		listeners.add(listener);
	}

	public void removeListener(TrendResultListener listener){
		listeners.remove(listener);
	}
}
