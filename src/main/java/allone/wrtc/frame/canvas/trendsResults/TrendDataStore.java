/*
 * Holds the guide data type, instrument, guide results and trend results for one results canvas.
 * It notifies two kinds of listener kept in one EventListenerList. Guide-result listeners are
 * filtered by data type both when added and when notified, so addGuidesListener has to follow
 * setDataType or the listener is dropped silently; trend-result listeners receive every setParams
 * call. Changing the data type clears the guide results and notifies listeners of the new type
 * with null. reset removes both listener kinds and clears the results, but keeps dataType and
 * instrument.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

public class TrendDataStore {

	protected GuidesDataType  dataType;
	protected GuideResult[] guidesData;
	/**
	 * One list holds both listener kinds; getListeners picks each kind out by the class it was
	 * registered under.
	 */
	private EventListenerList listeners = new EventListenerList();
	protected Instrument instrument;

	public Instrument getInstrument() {
		try {
			return (Instrument) instrument.clone();
		} catch (Exception x) {
			return null;
		}
	}
	
	public GuideResult[] getGuidesData()
	{
		return guidesData;
	}
	
	private TrendResult[] params;
	
	public TrendResult[] getParams(){
		return params;
	}

	public GuidesDataType getDataType() {
		if (dataType == null)
			return null;

		try {
			GuidesDataType dataType_ = (GuidesDataType )dataType.clone();
			return dataType_;
		} catch (Exception x) {
			return null;
		}
	}

	/**
	 * Accepts the pair only when the type's history instrument id equals the instrument's,
	 * ignoring case; "eurusd" matches "EURUSD". On a mismatch, a null argument or any exception,
	 * the previous type and instrument stay in place.
	 */
	public void setDataAndInstrument(GuidesDataType type ,Instrument instrument) {
		try {
			if(type != null && instrument != null) {
				GuidesDataType type_ = (GuidesDataType )type.clone();
				HistoryDataType dataType_ = type_.getHistoryDataType();
				String instrumentId = dataType_.getInstrument();
				if(instrumentId.equalsIgnoreCase(instrument.getInstrument())) {
					this.instrument = instrument;
					this.setDataType(type_);
				}
			}
		}catch (Exception x) {
		}
	}

	public void setDataType(GuidesDataType dataType) {
		
		GuidesDataType data_ = null;
		// Keeps a clone rather than the caller's object. A null argument stores null.
		if (dataType != null)
			data_ = (GuidesDataType )dataType.clone();
		
		// Only a first or different type clears results. Setting an equal type keeps guidesData
		// and notifies nobody.
		if (this.dataType == null || !this.dataType.equals(data_)) {
			this.dataType = data_;
			// Clearing notifies listeners of the new type with null, so they drop results that
			// belonged to the old type.
			setGuidesData((GuideResult[]) null);
		}
	}

	public void setGuidesData(GuideResult[] guidesData) {

		this.guidesData = guidesData;

		// Notification uses the current dataType. With no type set, the array is still stored but
		// nobody is told.
		notifyGuidesChanged(dataType, guidesData);
	}
	
	public void setParams(TrendResult[] params){

		this.params = params;

		notifyParams(params);
	}

	private void notifyParams(TrendResult[] param) {
		EventListener[] listener = listeners.getListeners(TrendResultListener.class);
		for (EventListener obj : listener)
			((TrendResultListener) obj).onResults(param);
	}

	private void notifyGuidesChanged(GuidesDataType type, GuideResult[] guidesData) {
		if (type == null)
			return;

		EventListener[] listener = listeners.getListeners(GuidesResultListener.class);

		for (EventListener obj : listener) {
			GuidesResultListener lis = ((GuidesResultListener) obj);
			// A listener whose own type no longer equals the store's stays registered but receives
			// nothing.
			if (type.equals(lis.getDataType()))
				lis.onResultsChanged(guidesData);
		}
	}

	public void reset() {
		clearListeners();

		this.guidesData = null;
		this.params = null;
	}

	private void clearListeners() {
		EventListenerUtil.removeAllListeners(GuidesResultListener.class, listeners);
		EventListenerUtil.removeAllListeners(TrendResultListener.class, listeners);
	}
	
	public void addGuidesListener(GuidesResultListener listener) {
		// A listener with a different data type, or any listener added before a type is set, is
		// ignored without error.
		if (dataType == null || listener == null) {
			return;
		}

		if (dataType.equals(listener.getDataType()))
			EventListenerUtil.addListener(listener, GuidesResultListener.class, listeners);
	}
	
	public void addParamListener(TrendResultListener listener) {
		if (listener == null) {
			return;
		}

		EventListenerUtil.addListener(listener, TrendResultListener.class, listeners);
	}
	
	public void removeGuidesListener(GuidesResultListener listener){
		EventListenerUtil.removeListener(listener, GuidesResultListener.class, listeners);
	}
	
	public void removeParamListener(TrendResultListener listener) {
		EventListenerUtil.removeListener(listener, TrendResultListener.class, listeners);
	}
}
