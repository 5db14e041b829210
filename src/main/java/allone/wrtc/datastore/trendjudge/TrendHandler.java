/*
 * Keeps the guides of one GuideTrendStore subscribed through GuidesService and recomputes trends
 * as their results arrive. The constructor registers a TrendHandlerListener on the store and adds
 * a TrendDataRequest for each stored param. Each delivery goes through putData into dataByGuide.
 * Once every store key has data and a computer exists, the result is computed, kept and sent to
 * the TrendResultListeners. Subscriptions stay active until dispose or release is called.
 */
package allone.wrtc.datastore.trendjudge;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

import allone.wrtc.datastore.util.EventListenerUtil;
import unnamed.GuideResult;
import unnamed.GuidesResultListener;
import unnamed.GuidesResultProvider;
import unnamed.GuidesService;

public abstract class TrendHandler implements GuidesResultProvider{
	public ConcurrentHashMap dataByGuide;
	
	/**
	 * 该store对象持有GuideTrendParam
	 */
	private GuideTrendStore store;
	private EventListenerList listeners;
	private ConcurrentHashMap requests;
	private TrendHandlerListener storeListener;
	private TrendResult[] result;
	public TrendHandler(GuideTrendStore storeIn){
		this.store = storeIn;
		initFields();
	}
	private void initFields() {
		this.dataByGuide = new ConcurrentHashMap();
		this.requests = new ConcurrentHashMap();
		this.storeListener = new TrendHandlerListener(this);
		this.listeners = new EventListenerList();
		bindStore();
	}
	public GuideResult[] getResults(GuidesDataType dataType) {
		return (GuideResult[])dataByGuide.get(dataType.getGuidesParam().getGuideID());
	}
	
	public abstract TrendComputer getComputer();
	/**
	 * 绑定请求
	 */
	private void bindStore(){
		if(this.store == null)
			return;
		// Removing first keeps the listener from being registered twice if binding runs again;
		// loadStores adds it back.
		this.store.removeListener(storeListener);
		clearRequests();
		
		loadStores();
	}
	
	/**
	 * 加载所有store对象里引用的guide
	 */
	private void loadStores(){
		GuideTrendParam param;
		GuideTrendStore store = this.store;
		store.addListener(this.storeListener);
		String[] ids = store.getKeys();
		for (int i = 0; i < ids.length; i++) {
			param = store.getParam(ids[i]);
			// A key removed between getKeys and getParam yields null here and is skipped.
			if(param == null)
				continue;
			GuidesDataType type = param.getGuidesDataType();
			addRequest(new TrendDataRequest(this, type));
		}
	}
	
	/**
	 * 添加一个数据类型对于的请求
	 * @param request
	 */
	void addRequest(GuidesResultListener request){
		if(request != null){
			String id = request.getDataType().getGuidesParam().getGuideID();
			GuidesResultListener oldRequest = (GuidesResultListener)requests.get(id);
			// The new request is subscribed before the old one for the same guide is unsubscribed.
			// Any data already cached is replayed to it at once, so a recompute happens without
			// waiting for the service.
			requests.put(id, request);
			GuidesService.getInstance().subscribe(request);
			if(oldRequest != null){
				GuidesService.getInstance().unsubscribe(oldRequest);
			}
			GuideResult[] cached = getResults(request.getDataType());
			if(cached != null)
				request.onResultsChanged(cached);
		}
	}
	/**
	 * True only when every store key has an entry in dataByGuide; for example, keys A and B with
	 * only A loaded gives false. With no keys it is true.
	 */
	public boolean isLoading() {
		String[] ids = this.store.getKeys();
		boolean allLoad = true;
		for (int i = 0; i < ids.length; i++) {
			allLoad = this.dataByGuide.get(ids[i]) != null && allLoad;
		}
		return allLoad;
	}
	
	final TrendResult[] putData(String guideId, GuideResult[] result){
		synchronized (dataByGuide) {
			dataByGuide.put(guideId, result);
		}
		return computeResult();
	}
	private TrendResult[] computeResult(){
		TrendComputer computer = getComputer();
		// When not ready, returns null and leaves the previous result and the listeners untouched.
		if(isLoading() && computer != null){
			this.result = computer.compute(this.store, this);
			fireResults(result);
		}else
			return null;
		return this.result;
	}
	private void fireResults(TrendResult[] results){
		TrendResultListener[] listeners = this.listeners.getListeners(TrendResultListener.class);
		for (int i = 0; i < listeners.length; i++) {
			try {
				listeners[i].onResults(results);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public TrendResult[] getResult() {
		return result;
	}
	/**
	 * Returns the current result so that a new listener can show it at once; this is null if
	 * nothing has been computed yet.
	 */
	public TrendResult[] addListener(TrendResultListener listener){
		if(listener != null){
			EventListenerUtil.addListener(listener, TrendResultListener.class, listeners);
			return getResult();
		}

		return null;
	}
	public void removeListener(TrendResultListener listener){
		if(listener != null){
			EventListenerUtil.removeListener(listener, TrendResultListener.class, listeners);
		}
	}
	TrendResult[] removeRequest(String guideId){
		if(guideId != null){
			GuidesResultListener request;
			request = (GuidesResultListener)requests.remove(guideId);
			if(request != null)
				GuidesService.getInstance().unsubscribe(request);
			// Cached data for the guide is dropped too, and the result is then recomputed from the
			// remaining guides. If the store has no keys left, the computer still runs on the
			// empty store.
			dataByGuide.remove(guideId);
			return computeResult();
		}
		return null;
	}
	private void clearRequests(){
		GuidesResultListener[] requests;
		requests = (GuidesResultListener[])this.requests.values().toArray(new GuidesResultListener[0]);
		this.requests.clear();
		for (int i = 0; i < requests.length; i++) {
			GuidesService.getInstance().unsubscribe(requests[i]);
		}
		
	}
	
	public void dispose(){
		// After releasing, the store is cleared and loses every GuideTrendListener, including ones
		// added by other code; use release instead when the store is shared.
		release();
		this.store.reset();
	}
	
	/**
	 * Drops this handler's requests and listeners but leaves the store as it is, for a handler
	 * that shares its store with another one.
	 */
	void release(){
		clearRequests();
		this.requests.clear();
		this.store.removeListener(storeListener);
		EventListenerUtil.removeAllListeners(TrendResultListener.class, listeners);
	}
}
