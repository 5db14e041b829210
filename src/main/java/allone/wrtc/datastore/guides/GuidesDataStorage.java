/*
 * Caches indicator results, recomputes them when bar data changes, and broadcasts each result to
 * the listeners of its type without checking whether it changed. Calculators are registered by
 * guide ID, and an indicator listener is accepted only when a calculator for its guide exists. For
 * each bar type that has a listener, one history listener and one new-bar listener are subscribed
 * to CycleDataCaptain. A bar-data change runs onHistoryDataChanged, which recalculates each
 * distinct indicator type on that bar type, stores the result by its type key and calls
 * notifyListeners. removeListener and clearAll drop results and unsubscribe once nobody needs
 * them.
 */
package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.AbstractHistoryDataCumulateListener;
import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

/**
 * 指标数据存储，数据有变化时进行广播，不做变化判断
 *
 */
public class GuidesDataStorage {
	
	/**
	 * Results keyed by GuidesDataType key (guide ID, instrument, cycle and formatted parameters),
	 * so listeners with matching parameters share one result.
	 */
	private ConcurrentHashMap results;
	/**
	 * Calculators keyed by guide ID.
	 */
	private ConcurrentHashMap calculators;
	/**
	 * This map and the next hold one history listener and one new-bar listener per bar type, keyed
	 * by HistoryDataType.getKey(); these are the objects subscribed to CycleDataCaptain.
	 */
	private ConcurrentHashMap historyListeners;
	private ConcurrentHashMap cumulateListeners;
	/**
	 * Indicator listeners, each matched to events through the GuidesDataType it reports.
	 */
	private EventListenerList listeners;
	
	/**
	 * 构造函数
	 */
	public GuidesDataStorage() {
		super();
		initialize();
	}
	
	/**
	 * 初始化相关对象
	 * 
	 */
	private void initialize() {
		this.results = new ConcurrentHashMap();
		this.calculators = new ConcurrentHashMap();
		this.historyListeners = new ConcurrentHashMap();
		this.cumulateListeners = new ConcurrentHashMap();
		this.listeners = new EventListenerList();
	}
	
	/**
	 * 注册指标计算器
	 * 
	 * @param calculator
	 */
	protected void registerCalculator(GuidesCalculator calculator) {
		String gID = calculator.getGuideID();
		synchronized(this.calculators){
			// A calculator with the same guide ID replaces the earlier one.
			this.calculators.put(gID, calculator);
		}
	}

	/**
	 * 查找指标计算器
	 * 
	 * @param guideId
	 * @return GuidesCalculator
	 */
	protected GuidesCalculator findCalculator(String guideId) {
		GuidesCalculator calculator = null;
		synchronized(this.calculators){
			calculator = (GuidesCalculator)this.calculators.get(guideId);
		}
		return calculator;
	}

	/**
	 * 删除指标计算器
	 * 
	 * @param guideId
	 */
	protected void unregisterCalculator(String guideId) {
		synchronized(this.calculators){
			this.calculators.remove(guideId);
		}
	}

	/**
	 * 提供登记的所有指标列表
	 * 
	 * @return
	 */
	public String[] getGuideIDs() {
		ArrayList list = new ArrayList();
		Iterator iter = null;
		synchronized(this.calculators){
			iter = this.calculators.values().iterator();
		}
		GuidesCalculator calculator = null;
		// IDs are read from the calculators themselves, in map iteration order, which is
		// unspecified.
		while(iter.hasNext()){
			calculator = (GuidesCalculator)iter.next();
			if( calculator != null )
				list.add(calculator.getGuideID());
		}
		return (String[])list.toArray(new String[0]);
	}

	/**
	 * K线周期数据变化时重新计算注册指标
	 * 
	 * @param type
	 * @param his
	 */
	private void onHistoryDataChanged(HistoryDataType type ,HistoryData[] his) {
		// Collects the distinct indicator types among the listeners, compared with equals, so two
		// listeners on the same type cause one calculation rather than two.
		ArrayList list = new ArrayList();
		GuidesDataChangeListener[] temps = this.listeners.getListeners(GuidesDataChangeListener.class);
		for(GuidesDataChangeListener temp:temps){
			if( !list.contains(temp.getGuidesDataType()) ){
				list.add(temp.getGuidesDataType());
			}
		}
		GuidesDataType guideType = null;
		for(Iterator iter = list.iterator();iter.hasNext();){
			guideType = (GuidesDataType)iter.next();
			this.recalculate(guideType ,type ,his);
		}
	}
	
	/**
	 * 重新计算指标数据<br>
	 * K线周期类型变化时重新计算指标数据<br>
	 * K线数据变化时重新计算指标数据<br>
	 * 
	 * @param type
	 * @param newType
	 * @param his
	 */
	private void recalculate(GuidesDataType type ,HistoryDataType newType ,HistoryData[] his) {
		// Only indicator types built on the changed bar type are recomputed; all others are left
		// as they are.
		if( newType.equals(type.getHistoryDataType()) ){
			String guideID = type.getGuidesParam().getGuideID();
			GuidesCalculator calculator = (GuidesCalculator)this.calculators.get(guideID);
			// An unregistered guide is skipped silently, with no change to the results and no
			// notification.
			if( calculator == null )
				return;
			GuidesData data = calculator.calculate(his ,type.getGuidesParam());
			String gKey = type.getGuidesDataTypeKey();
			// A null result removes the cached entry, so getResult then returns null; listeners
			// are still notified, and they receive null.
			if( data == null ){
				this.results.remove(gKey);
			}else{
				this.results.put(gKey, data);
			}
			this.notifyListeners(type ,data);
		}
	}
	
	/**
	 * 通知某个类型的监听器
	 * 
	 * @param type
	 * @param data
	 */
	private void notifyListeners(GuidesDataType type ,GuidesData data) {
		if( type == null )
			return;
		GuidesDataChangeListener[] temps = this.listeners.getListeners(GuidesDataChangeListener.class);
		for(GuidesDataChangeListener temp:temps){
			if( type.equals(temp.getGuidesDataType()) ){
				// Each listener's exception is caught and printed, so one failing listener doesn't
				// stop delivery to the rest.
				try{
					temp.guidesDataChanged(data);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 判断某个类型的监听器是否存在
	 * 
	 * @param type
	 * @return
	 */
	private boolean hasListener(GuidesDataType type) {
		if( type == null )
			return false;
		GuidesDataChangeListener[] temps = this.listeners.getListeners(GuidesDataChangeListener.class);
		for(GuidesDataChangeListener temp:temps){
			if( type.equals(temp.getGuidesDataType()) )
				return true;
		}
		return false;
	}
	
	/**
	 * 添加指标监听器
	 * 
	 * @param listener
	 */
	public void addListener(GuidesDataChangeListener listener) {
		if( listener == null )
			return;
		GuidesDataType type = listener.getGuidesDataType();
		String guideID = type.getGuidesParam().getGuideID();
		// Listeners for guides with no registered calculator are dropped without error, so
		// calculators must be registered before listeners are added.
		if( !this.calculators.containsKey(guideID) )
			return;
		boolean val = EventListenerUtil.addListener(listener, GuidesDataChangeListener.class, this.listeners);
		// Stops when the utility reports false; the caching and subscription work below runs only
		// for a listener that was actually added.
		if( !val )
			return;
		String key = type.getHistoryDataType().getKey();
		// When the bar type is already watched, the new listener is served at once. With no cached
		// result, the indicator is computed from CycleDataCaptain's current bars, which notifies
		// every listener of this type; otherwise the cached result goes to this listener only.
		if( this.historyListeners.containsKey(key) ){
			if( !this.hasResult(type) ){
				this.recalculate(type ,type.getHistoryDataType() ,
						CycleDataCaptain.getInstance().getHistoryDataArray(type.getHistoryDataType()));
			}else{
				listener.guidesDataChanged(this.getResult(type));
			}
			return;
		}else{
			// First listener on this bar type: create and store one history listener and one
			// new-bar listener and subscribe both. This method computes nothing itself; results
			// arrive through the history listener's historyDataChanged.
			HisDataChangeListenerForGuides hisListener = 
				new HisDataChangeListenerForGuides(type.getHistoryDataType());
			this.historyListeners.put(key, hisListener);
			QuoteDataCumulateListenerForGuides cumulateListener = 
				new QuoteDataCumulateListenerForGuides(type.getHistoryDataType());
			this.cumulateListeners.put(key ,cumulateListener);
			CycleDataCaptain.getInstance().addHistoryDataCumulateListener(cumulateListener);
			// A failure here is printed and not rethrown, and both listeners stay in the maps.
			try {
				CycleDataCaptain.getInstance().addHistoryDataListener(hisListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 删除指标监听器
	 * 
	 * @param listener
	 */
	public void removeListener(GuidesDataChangeListener listener) {
		if( listener == null )
			return;
		// Listeners that were never added are ignored.
		boolean result = EventListenerUtil.containsListener(listener, GuidesDataChangeListener.class, this.listeners);
		if( !result )
			return;
		GuidesDataType type = listener.getGuidesDataType();
		HistoryDataType hisType = type.getHistoryDataType();
		// Removal must come first, so that hasListener and hasListenerFor below don't count the
		// listener being removed.
		EventListenerUtil.removeListener(listener, GuidesDataChangeListener.class, this.listeners);
		// Another listener on the same indicator type keeps the cached result alive.
		if( this.hasListener(type) ){
			return;
		}
		// Results are keyed by the indicator type key, while the two listener maps are keyed by
		// the bar type key.
		String key = type.getGuidesDataTypeKey();
		this.results.remove(key);
		// Listeners for other indicators on the same bar type still need the bar subscriptions, so
		// those stay in place.
		if( this.hasListenerFor(hisType) ){
			return;
		}
		key = hisType.getKey();
		HistoryDataListener hisListener 
			= (HistoryDataListener)this.historyListeners.remove(key);
		CycleDataCaptain.getInstance().removeHistoryDataListener(hisListener);
		HistoryDataCumulateListener cumulateListener 
			= (HistoryDataCumulateListener)this.cumulateListeners.remove(key);
		CycleDataCaptain.getInstance().removeHistoryDataCumulateListener(cumulateListener);
	}
	
	/**
	 * 获取指定类型的指标值
	 * 
	 * @param type
	 * @return
	 */
	public GuidesData getResult(GuidesDataType type) {
		// type must not be null; returns null when nothing is cached under its key.
		String key = type.getGuidesDataTypeKey();
		return (GuidesData)results.get(key);
	}
	
	/**
	 * 判断指定类型的指标值是否存在
	 * 
	 * @param type
	 * @return
	 */
	private boolean hasResult(GuidesDataType type) {
		String key = type.getGuidesDataTypeKey();
		return this.results.containsKey(key);
	}
	
	/**
	 * 判断指定K线周期类型的监听器是否存在
	 * 
	 * @param hisType
	 * @return
	 */
	private boolean hasListenerFor(HistoryDataType hisType) {
		if( hisType == null )
			return false;
		GuidesDataChangeListener[] temps = this.listeners.getListeners(GuidesDataChangeListener.class);
		for(GuidesDataChangeListener temp:temps){
			// Matches on bar type only, regardless of guide or parameters.
			if( temp.getGuidesDataType().getHistoryDataType().equals(hisType) ){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 清空指标数据所有数据和资源
	 * 
	 */
	public void clearAll() {
		// Unsubscribes every history listener and new-bar listener from CycleDataCaptain before
		// clearing the maps, since those maps are the only references this class keeps to them.
		Iterator iter = this.historyListeners.values().iterator();
		HistoryDataListener historyListener = null;
		while(iter.hasNext()){
			historyListener = (HistoryDataListener)iter.next();
			CycleDataCaptain.getInstance().removeHistoryDataListener(historyListener);
		}
		iter = this.cumulateListeners.values().iterator();
		HistoryDataCumulateListener cumulateListener = null;
		while(iter.hasNext()){
			cumulateListener = (HistoryDataCumulateListener)iter.next();
			CycleDataCaptain.getInstance().removeHistoryDataCumulateListener(cumulateListener);
		}
		EventListenerUtil.removeAllListeners(GuidesDataChangeListener.class, this.listeners);
		// Calculators are cleared as well, so addListener ignores every listener until calculators
		// are registered again.
		this.calculators.clear();
		this.results.clear();
		this.historyListeners.clear();
		this.cumulateListeners.clear();
	}
	
	/**
	 * 通知指定K线周期类型监听器是否产生了新K线
	 * 
	 * @param type
	 */
	private void notifyHistoryDataCreated(HistoryDataType type) {
		GuidesDataChangeListener[] temps = this.listeners.getListeners(GuidesDataChangeListener.class);
		for(GuidesDataChangeListener temp:temps){
			// A new bar is reported to every listener on that bar type, whatever its guide or
			// parameters; no recalculation is done here.
			if( temp.getGuidesDataType().getHistoryDataType().equals(type) ){
				try{
					temp.historyDataCreated();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 用于监听K线周期数据，并触发更新指标数据
	 *
	 */
	class HisDataChangeListenerForGuides extends AbstractHistoryDataListener{

		private static final long serialVersionUID = 3703783538278234283L;

		/**
		 * 构造函数
		 * 
		 * @param type
		 */
		public HisDataChangeListenerForGuides(HistoryDataType type) {
			super(type);
		}

		/* (non-Javadoc)
		 * @see allone.wrtc.datastore.comm.AbstractHistoryDataListener#historyDataChanged(allone.wrtc.datastore.comm.HistoryData[], boolean)
		 */
		public void historyDataChanged(HistoryData[] his,boolean isHisData) {
			// The isHisData flag is not used; this listener's own bar type tells the storage which
			// indicators to recompute.
			GuidesDataStorage.this.onHistoryDataChanged(this.getHistoryDataType() ,his);
		}
		
	}
	
	/**
	 * 用于监听新K线的产生
	 *
	 */
	class QuoteDataCumulateListenerForGuides extends AbstractHistoryDataCumulateListener{
		
		private static final long serialVersionUID = -885514421704907317L;

		/**
		 * 构造函数
		 * 
		 * @param type
		 */
		public QuoteDataCumulateListenerForGuides(HistoryDataType type) {
			super(type);
		}

		/* (non-Javadoc)
		 * @see allone.wrtc.datastore.AbstractHistoryDataCumulateListener#newHistoryDataCreated(allone.wrtc.datastore.comm.HistoryData)
		 */
		public void newHistoryDataCreated(HistoryData data) {
			// The new bar itself isn't passed on, only its bar type.
			GuidesDataStorage.this.notifyHistoryDataCreated(this.getHistoryDataType());
		}
		
	}
}
