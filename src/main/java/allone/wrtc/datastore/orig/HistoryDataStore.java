/*
 * Keeps one HistoryDataStoreParam per history data type key in a concurrent map. It loads that
 * entry from the HistoryDataProvider when the first HistoryDataListener for a type arrives, and
 * drops it when the last such listener leaves or its instrument is removed. Each incoming quote is
 * fanned out over every basic data cycle and both isBid values into the matching stored param.
 * Whenever a param reports a change, listeners whose type equals that type get the updated array.
 * Loads run on a HistoryLoadThread or from onSystemOpened through requireHistoryData, which tracks
 * in-progress keys and sends start and finish events to progress listeners of the same type. The
 * quote and instrument interfaces delegate to inner objects built in init, which subclasses can
 * replace by overriding the create methods.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.BasicDataCycleJusticer;
import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteDataProvider;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.exception.RequestHistoryDataException;
import allone.wrtc.datastore.transfer.DefaultDataCycleJusticer;
import allone.wrtc.datastore.transfer.DefaultHistoryDataStoreParam;
import allone.wrtc.datastore.transfer.DefaultHistoryDataStoreParamFactory;
import allone.wrtc.datastore.transfer.HistoryDataStoreParamFactory;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

/**
 * HistoryDataStore是指保存在执行的具体历史数据类型。
 * 
 * @see HistoryDataType
 */
public class HistoryDataStore implements BasicDataCycleJusticer,
		InstrumentListener, QuoteReceiver {
	private static final long serialVersionUID = 2722667590728056282L;

	/**
	 * Maps HistoryDataType.getKey() strings to HistoryDataStoreParam values. In this class entries
	 * are put only by requireHistoryData, after a successful load while a listener for the type
	 * exists. Callers also lock the map object itself around single gets and puts.
	 */
	protected ConcurrentHashMap hisDataMap;

	/**
	 * Decides which data cycles are basic. Listeners and reget requests for other cycles are
	 * rejected, and quote fan-out visits only the cycles it lists.
	 */
	BasicDataCycleJusticer dataCycleJuiticer;

	private QuoteReceiver quoteReceiver;

	private InstrumentListener instruListener;

	private HistoryDataProvider hisDataProvider;

	/**
	 * One list holds both HistoryDataListener and HistoryDataLoadProgressListener entries, which
	 * getListeners separates by class.
	 */
	private EventListenerList listenerList;

	/**
	 * Builds each per-type param in requireHistoryData. The cumulate listener methods cast stored
	 * params to DefaultHistoryDataStoreParam, so a replacement factory must produce that class for
	 * them to work.
	 */
	private HistoryDataStoreParamFactory hisDataStoreParamFactory = new DefaultHistoryDataStoreParamFactory();

	
	/**
	 * Supplies the latest quote for an instrument, which requireHistoryData feeds into each
	 * freshly built param before storing it.
	 */
	private QuoteDataProvider quoteProvider;

	/**
	 * Keys of types whose load is in progress. Each key is added under reqHisDataLock and removed
	 * when the load ends, whether or not a result was built.
	 */
	private HashSet requestingHisDataTypeKeySet = new HashSet();

	/**
	 * Serialises the check-and-add of requesting keys with the start and finish notifications, so
	 * two requests for one key cannot both pass the check.
	 */
	private Object reqHisDataLock = new Object();
	
	public void setHistoryDataStoreParamFactory(
			HistoryDataStoreParamFactory hisDataStoreParamFactory) {
		this.hisDataStoreParamFactory = hisDataStoreParamFactory;
	}

	public HistoryDataStoreParamFactory getHistoryDataStoreParamFactory() {
		return hisDataStoreParamFactory;
	}

	/**
	 * Only instrumentRemoved acts: it destroys every entry whose param instrument equals
	 * instrument.getInstrument(). Removing during iteration works because ConcurrentHashMap
	 * iterators do not throw ConcurrentModificationException. Registered listeners stay, so their
	 * types remain without data until they are reloaded.
	 */
	protected InstrumentListener createInstrumentListener() {
		return new InstrumentListener() {
			private static final long serialVersionUID = -3500993910643338800L;

			public void instrumentAdded(Instrument instrument) {

			}

			public void instrumentChanged(Instrument oldInstrument,
					Instrument newInstrument) {

			}

			public void instrumentRemoved(Instrument instrument) {
				synchronized (hisDataMap) {
					for (Iterator it = hisDataMap.entrySet().iterator(); it
							.hasNext();) {
						Map.Entry en = (Map.Entry) it.next();
						HistoryDataStoreParam hisParam = (HistoryDataStoreParam) en
								.getValue();
						if (hisParam.getInstrument().equals(
								instrument.getInstrument())) {
							destroyHistoryData((String) en.getKey());
						}
					}
				}
			}
		};
	}

	/**
	 * The returned receiver's getInstrument gives null and receiveQuote always returns false,
	 * whatever was updated.
	 */
	protected QuoteReceiver createQuoteReceiver() {
		return new QuoteReceiver() {
			private static final long serialVersionUID = -4746253520316043507L;

			public String getInstrument() {
				return null;
			}

			public boolean receiveQuote(QuoteData data) {
				if (data != null) {
					// Example: cycles {a, b} give four lookups in this order: (a, true), (a,
					// false), (b, true), (b, false).
					int[] cycles = dataCycleJuiticer.getAllBasicDataCycle();
					if (cycles != null) {
						for (int i = 0; i < cycles.length; i++) {
							receiveQuote(data, cycles[i], true);
							receiveQuote(data, cycles[i], false);
						}
					}
				}
				return false;
			}

			// A null map lookup fails the instanceof test, so quotes for types that were never
			// loaded are dropped. Listeners are told, with reloaded=false, only when the param's
			// receiveQuote returns true.
			private void receiveQuote(QuoteData data, int dataCycle, boolean isBid) {
				HistoryDataType hisDataType = new HistoryDataType(data
						.getInstrument(), dataCycle,isBid);
				Object storeParam = null;
				synchronized (hisDataMap) {
					storeParam = hisDataMap.get(hisDataType.getKey());
				}
				if (storeParam instanceof HistoryDataStoreParam
						&& ((HistoryDataStoreParam) storeParam).receiveQuote(data)) {
					historyDataChanged(
							((HistoryDataStoreParam) storeParam).getHistoryDataType(),
							((HistoryDataStoreParam) storeParam).getHistoryDataArray(),
							false);
				}
			}
		};
	}

	/**
	 * The anonymous receiver and listener read hisDataMap and dataCycleJuiticer when they are
	 * called, not when they are created, so this creation order is not binding.
	 */
	private void init() {
		hisDataMap = new ConcurrentHashMap();
		listenerList = new EventListenerList();
		dataCycleJuiticer = new DefaultDataCycleJusticer();
		quoteReceiver = createQuoteReceiver();
		instruListener = createInstrumentListener();

	}

	/**
	 * The provider is used only when a load succeeds with a listener present; then getQuoteData is
	 * called on it.
	 */
	public HistoryDataStore(QuoteDataProvider provider) {
		super();
		this.quoteProvider=provider;
		init();
	}

	public void setBasicDataCycleJusticer(BasicDataCycleJusticer justicer) {
		this.dataCycleJuiticer = justicer;
	}

	public BasicDataCycleJusticer getBasicDataCycleJusticer() {
		return dataCycleJuiticer;
	}

	public void setHistoryDataProvider(HistoryDataProvider dataProvider) {
		this.hisDataProvider = dataProvider;
	}

	/**
	 * Cycle validation, which fails with code 3, happens before registration, so a rejected
	 * listener is never added. The listener is registered first, then either receives only the
	 * current array with reloaded=false or starts a background load. If a load for the same key is
	 * already running, the new thread only fires a start event and returns.
	 */
	public void addHistoryDataListener(HistoryDataListener listener)
			throws RequestHistoryDataException {
		if (listener != null) {
			HistoryDataType type = listener.getHistoryDataType();
			if (!dataCycleJuiticer.isBasicDataCycle(type.getDataCycle()))
				throw new RequestHistoryDataException(
						3,
						type.getDataCycle() + " is not basicCycle!");
			EventListenerUtil.addListener(listener, HistoryDataListener.class,
					listenerList);
			if (isExistHistoryData(type)) {
				try {
					listener.historyDataChanged(getHistoryDataArray(type), false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				new HistoryLoadThread(this,type).start();
			}
		}
	}
/**
 * Reloads, synchronously on the caller's thread, each listener type whose instrument matches and
 * whose data cycle is 317. A failure is printed and the loop goes on. Several listeners with an
 * equal type cause one load each.
 */
public void onSystemOpened(final String instrument) {
	HistoryDataListener[] listeners=listenerList.getListeners(HistoryDataListener.class);	
	for(HistoryDataListener listener:listeners){
		final HistoryDataType type=listener.getHistoryDataType();
		if(type.getInstrument().equals(instrument)&&type.getDataCycle()==317){
		
			try {
				requireHistoryData(type);
			} catch (RequestHistoryDataException e) {
				e.printStackTrace();
			}
		}
	}
}
/**
 * Same as the overload above without the instrument filter: every type with data cycle 317 is
 * reloaded.
 */
public void onSystemOpened() {
	HistoryDataListener[] listeners=listenerList.getListeners(HistoryDataListener.class);	
	for(HistoryDataListener listener:listeners){
		final HistoryDataType type=listener.getHistoryDataType();
		if(type.getDataCycle()==317){
			try {
				requireHistoryData(type);
			} catch (RequestHistoryDataException e) {
				e.printStackTrace();
			}
		}
	}
}
	
	/**
	 * The stored data is dropped only when no remaining listener has an equal type; other
	 * listeners keep it alive.
	 */
	public void removeHistoryDataListener(HistoryDataListener listener) {
		if (listener != null) {
			EventListenerUtil.removeListener(listener,
					HistoryDataListener.class, listenerList);
			HistoryDataType type = listener.getHistoryDataType();
			if (!isExistHistoryDataListener(type)) {
				destroyHistoryData(type.getKey());
			}
		}
	}

	/**
	 * Matching uses equals on types, not key comparison. An exception from one listener is printed
	 * and does not stop delivery to the rest.
	 */
	final void historyDataChanged(HistoryDataType dataType, HistoryData[] hisDatas,
			boolean reloaded) {
		HistoryDataListener[] hisDataListeners = listenerList
				.getListeners(HistoryDataListener.class);
		for (HistoryDataListener li : hisDataListeners) {
			HistoryDataType type = li.getHistoryDataType();
			if (type.equals(dataType)) {
				try {
					li.historyDataChanged(hisDatas, reloaded);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void addHistoryDataLoadProgressListener(
			HistoryDataLoadProgressListener listener) {
		if (listener != null) {
			EventListenerUtil.addListener(listener,
					HistoryDataLoadProgressListener.class, listenerList);
		}
	}

	public void removeHistoryDataLoadProgressListener(
			HistoryDataLoadProgressListener listener) {
		if (listener != null) {
			EventListenerUtil.removeListener(listener,
					HistoryDataLoadProgressListener.class, listenerList);
		}
	}

	/**
	 * Returns null for a non-basic cycle, a missing provider, or a provider that refuses.
	 * Otherwise it returns the raw fetched array, even when no stored param exists to merge it
	 * into.
	 */
	public HistoryData[] regetHistoryData(HistoryDataType hisDataType,
			long since, long to) {
		if (!dataCycleJuiticer.isBasicDataCycle(hisDataType.getDataCycle())) {
			return null;
		}
		HistoryData[] result = null;
		if (hisDataProvider != null && hisDataType != null) {
			if (hisDataProvider.isCanRegetHistoryData(hisDataType)) {
				result = hisDataProvider.regetHistoryData(hisDataType, since,
						to);
				HistoryDataStoreParam reHisParam = (HistoryDataStoreParam) hisDataMap
						.get(hisDataType.getKey());
				// Listeners are notified with reloaded=true only if a stored param exists and
				// reports that combining changed it.
				if (reHisParam != null && reHisParam.combineHistoryData(result)) {
					historyDataChanged(reHisParam.getHistoryDataType(),
							reHisParam.getHistoryDataArray(), true);
				}
			}
		}
		return result;
	}

	public boolean isRequestingHistoryData(HistoryDataType type) {
		synchronized (requestingHisDataTypeKeySet) {
			return requestingHisDataTypeKeySet.contains(type.getKey());
		}
	}
	/**
	 * True while any load is in progress, for any type.
	 */
	public boolean isRequestingHistoryData() {
		synchronized (requestingHisDataTypeKeySet) {
			return !requestingHisDataTypeKeySet.isEmpty();
		}
	}

	private void resetRequestDataStatus(HistoryDataType type) {
		synchronized (requestingHisDataTypeKeySet) {
			requestingHisDataTypeKeySet.remove(type.getKey());
		}
	}

	/**
	 * If the key is already being requested, this call only fires a start event and returns; the
	 * running request sends the finish event. Error codes: a missing instrument gives result 1 and
	 * exception 2, null data with a listener gives result 2 and exception 1, and any other
	 * exception gives result 3 and exception 0. With no provider, result stays null, so no finish
	 * event fires and only the key is cleared.
	 */
	final void requireHistoryData(HistoryDataType type)
			throws RequestHistoryDataException {
		synchronized (reqHisDataLock) {
			if (isRequestingHistoryData(type)) {
				startLoadHistoryData(type);
				return;
			}
			synchronized (requestingHisDataTypeKeySet) {
				requestingHisDataTypeKeySet.add(type.getKey());
			}
		}
		HistoryDataLoadResult result = null;
		try {
			HistoryData[] datas = null;
			if (hisDataProvider != null && type != null) {
				synchronized (reqHisDataLock) {
					startLoadHistoryData(type);
				}
				// 非法合约
				if (!OrigDataCaptain.getInstance().isExistInstrument(type.getInstrument())) {
					result = new HistoryDataLoadResult((HistoryDataType) type
							.clone(), false);
					result.setErrorCode(1);
					result.setErrorMessage(type.getInstrument()
							+ " is not exist!");
					throw new RequestHistoryDataException(
							2,
							type.getInstrument() + " is not exist!");
				}
				datas = hisDataProvider.getHistoryData(type);
				if (isExistHistoryDataListener(type)) {
					if (datas != null) {
						result = new HistoryDataLoadResult((HistoryDataType) type
								.clone(), true);
						HistoryDataStoreParam dataStore = getHistoryDataStoreParamFactory().createHistoryDataStoreParam(
								type, Arrays.asList(datas), true,type.isBid(),true);
						// The latest quote is applied before the param is published, so the first
						// notification already includes it. The put replaces any earlier param,
						// and cumulate listeners attached to that param are not carried over.
						dataStore.receiveQuote(quoteProvider.getQuoteData(type.getInstrument()));
						synchronized (hisDataMap) {
							hisDataMap.put(type.getKey(), dataStore);
						}

						historyDataChanged(type, getHistoryDataArray(type), true);
					} else {
						result = new HistoryDataLoadResult((HistoryDataType) type
								.clone(), false);
						result.setErrorCode(2);
						result.setErrorMessage("HistoryDataArray of"
								+ type.getInstrument() + " required is null!");
						throw new RequestHistoryDataException(
								1,
								"Require historyData failed!");
					}
				} else {
					// No listener remains for this type, so the loaded data is discarded and only
					// success, meaning datas was not null, is reported.
					result = new HistoryDataLoadResult((HistoryDataType) type
							.clone(), datas != null);
				}
			}
		} catch (Exception e) {
			// Exceptions built above are rethrown unchanged, so their results keep codes 1 or 2.
			// The finally block still reports those results.
			if (e instanceof RequestHistoryDataException)
				throw (RequestHistoryDataException) e;
			e.printStackTrace();
			result = new HistoryDataLoadResult((HistoryDataType) type.clone(),
					false);
			result
					.setErrorCode(3);
			result.setErrorMessage(e.getMessage());
			throw new RequestHistoryDataException(
					0, e
							.getMessage());
		} finally {
			// Progress listeners get the finish event when a result was built, and the key always
			// leaves the requesting set. Both steps run under reqHisDataLock so a new request cannot
			// slip in between them.
			synchronized (reqHisDataLock) {
				if (result != null) {
					loadHistoryDataFinished(type, result);
				}
				resetRequestDataStatus(type);
			}
		}
	}

	/**
	 * Returns null when the type has not been loaded or was destroyed.
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType type) {
		HistoryDataStoreParam storeParam = null;
		synchronized (hisDataMap) {
			storeParam = (HistoryDataStoreParam) hisDataMap.get(type.getKey());
		}
		if (storeParam != null) {
			return storeParam.getHistoryDataArray();
		}
		return null;
	}

	/**
	 * Same lookup as above; removeUnClosed is passed through to the param.
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType type,
			boolean removeUnClosed) {
		HistoryDataStoreParam storeParam = null;
		synchronized (hisDataMap) {
			storeParam = (HistoryDataStoreParam) hisDataMap.get(type.getKey());
		}
		if (storeParam != null) {
			return storeParam.getHistoryDataArray(removeUnClosed);
		}
		return null;
	}

	/**
	 * Notifies only progress listeners whose type equals the given one. Callers hold
	 * reqHisDataLock.
	 */
	private void startLoadHistoryData(HistoryDataType type) {
		HistoryDataLoadProgressListener[] listeners = listenerList
				.getListeners(HistoryDataLoadProgressListener.class);
		for (HistoryDataLoadProgressListener listener : listeners) {
			HistoryDataType dataType = listener.getHistoryDataType();
			if (dataType.equals(type)) {
				listener.startLoadHistoryData();
			}
		}
	}

	private void loadHistoryDataFinished(HistoryDataType type,
			HistoryDataLoadResult result) {
		HistoryDataLoadProgressListener[] listeners = listenerList
				.getListeners(HistoryDataLoadProgressListener.class);
		for (HistoryDataLoadProgressListener listener : listeners) {
			HistoryDataType dataType = listener.getHistoryDataType();
			if (dataType.equals(type)) {
				listener.loadHistoryDataFinished(result);
			}
		}
	}

	/**
	 * Linear scan using equals on types; cost grows with the number of registered listeners.
	 */
	private boolean isExistHistoryDataListener(HistoryDataType type) {

		HistoryDataListener[] listeners = listenerList
				.getListeners(HistoryDataListener.class);
		for (HistoryDataListener listener : listeners) {
			if (listener.getHistoryDataType().equals(type)) {
				return true;
			}
		}
		return false;
	}

	private boolean isExistHistoryData(HistoryDataType type) {
		synchronized (hisDataMap) {
			return hisDataMap.containsKey(type.getKey());
		}
	}

	/**
	 * Removes only data; listeners for the key stay registered and receive nothing until a new
	 * load.
	 */
	final void destroyHistoryData(String key) {
		synchronized (hisDataMap) {
			hisDataMap.remove(key);
		}
	}
	/**
	 * A set removes duplicates, since several cycles and sides share one instrument; array order
	 * is unspecified.
	 */
	public String[] getUsedInstruments(){
		Set instruSet=new HashSet(); 
		synchronized(hisDataMap){
			Collection values=hisDataMap.values();
			for(Iterator it=values.iterator();it.hasNext();){
				HistoryDataStoreParam hisParam=(HistoryDataStoreParam)it.next();
				instruSet.add(hisParam.getInstrument());
			}
		}
		return (String[]) instruSet.toArray(new String[0]);
	}

	/**
	 * Cumulate listeners vanish with their params when the map is cleared.
	 */
	public void destroy() {
		EventListenerUtil.removeAllListeners(
				HistoryDataLoadProgressListener.class, listenerList);
		EventListenerUtil.removeAllListeners(HistoryDataListener.class,
				listenerList);
		synchronized (hisDataMap) {
			hisDataMap.clear();
		}
	}

	public int[] getAllBasicDataCycle() {
		return dataCycleJuiticer.getAllBasicDataCycle();
	}

	public boolean isBasicDataCycle(int dataCycle) {
		return dataCycleJuiticer.isBasicDataCycle(dataCycle);
	}

	/**
	 * Delegates to the inner receiver, whose default returns null.
	 */
	public String getInstrument() {
		return quoteReceiver.getInstrument();
	}

	/**
	 * Delegates to the inner receiver, whose default always returns false.
	 */
	public boolean receiveQuote(QuoteData data) {
		return quoteReceiver.receiveQuote(data);
	}

	public void instrumentAdded(Instrument instrument) {
		instruListener.instrumentAdded(instrument);
	}

	public void instrumentChanged(Instrument oldInstrument,
			Instrument newInstrument) {
		instruListener.instrumentChanged(oldInstrument, newInstrument);
	}

	public void instrumentRemoved(Instrument instrument) {
		instruListener.instrumentRemoved(instrument);
	}

	public HistoryDataListener[] getAllHistoryDataListener() {
		return listenerList
				.getListeners(HistoryDataListener.class);
	}

	/**
	 * Returns false when the listener or its type is null or no data is loaded for that type. The
	 * listener lives inside the param, so destroying or reloading that type loses it.
	 */
	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener){
		if(listener!=null){
			HistoryDataType hisDataType=listener.getHistoryDataType();
			if(hisDataType!=null){
				DefaultHistoryDataStoreParam param=null;;
				synchronized(hisDataMap){
					param=(DefaultHistoryDataStoreParam)hisDataMap.get(hisDataType.getKey());
				}
				if(param!=null){
					return param.addHistoryDataCumulateListener(listener);				
				}
			}
		}
		return false;
	}
	/**
	 * Does nothing silently when no data is loaded for the listener's type.
	 */
	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener){
		if(listener!=null){
			HistoryDataType hisDataType=listener.getHistoryDataType();
			if(hisDataType!=null){
				DefaultHistoryDataStoreParam param=null;;
				synchronized(hisDataMap){
					param=(DefaultHistoryDataStoreParam)hisDataMap.get(hisDataType.getKey());
				}
				if(param!=null){
					param.removeHistoryDataCumulateListener(listener);
				}
			}
		}
	}
	
}
