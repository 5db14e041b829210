/*
 * Holds GuideTrendParam objects keyed by the guide ID of their data type and tells registered
 * GuideTrendListeners about each change. putParam stores a clone and fires onAdded for a new key,
 * or onUpdated when the stored value differs. removeParam and clearParams fire onRemoved for each
 * entry taken out. A TrendHandler listens here to keep its data subscriptions in step with the
 * params. reset clears the map and drops every listener without firing anything.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

import allone.wrtc.datastore.util.EventListenerUtil;

public class GuideTrendStore {

	private ConcurrentHashMap params;

	private EventListenerList listeners = new EventListenerList();

	/**
	 * 构造函数，用于创建类对象
	 */
	public GuideTrendStore() {
		super();

		initParams();
	}

	private void initParams() {
		params = new ConcurrentHashMap();
	}

	/**
	 * 获取本实例标识
	 * 
	 */
	public String getId() {
		// The id is the object's identity hash as text, and TrendCache uses it as the key for this
		// store's handler.
		return this.hashCode() + "";
	}

	/**
	 * 获取指定标识的参数
	 * 
	 */
	public GuideTrendParam getParam(String paramId) {
		return (GuideTrendParam) params.get(paramId);
	}

	/**
	 * 获取所有数据类型参数
	 * 
	 */
	public GuideTrendParam[] getParams() {
		return (GuideTrendParam[]) params.values().toArray(
				new GuideTrendParam[0]);
	}

	/**
	 * 获取所有参数标识集合。返回对象为String[]类型
	 * 
	 */
	public String[] getKeys() {
		return (String[]) params.keySet().toArray(new String[0]);
	}

	/**
	 * 判断是否包含指定标识的参数
	 * 
	 */
	public boolean hasParam(String paramId) {

		synchronized (params) {
			return params.containsKey(paramId);
		}
	}

	/**
	 * 设置一个参数，须是 GuideTrendParam 对象
	 * 
	 */
	public boolean putParam(GuideTrendParam param) {
		if (param == null)
			return false;
		// Cloned first so that later changes by the caller cannot alter the stored value or the
		// one sent to listeners.
		param = (GuideTrendParam) param.clone();
		GuideTrendParam oldParam = (GuideTrendParam) params.get(param
				.getGuidesDataType().getGuidesParam().getGuideID());
		params.put(param.getGuidesDataType().getGuidesParam().getGuideID(),
				param);
		// Putting an equal param again fires nothing. For example, the same data type put with
		// weight 1 and then weight 2 fires onUpdated with both.
		if (oldParam == null)
			fireAdded(param);
		else if(!oldParam.equals(param)){
			fireUpdated(oldParam, param);
		}
		return true;
	}

	/**
	 * 移除一个数据类型
	 * 
	 */
	public boolean removeParam(String paramId) {
		if (paramId == null)
			return false;
		GuideTrendParam param = (GuideTrendParam) params.remove(paramId);
		if(param != null){
			fireRemoved(param);
			return true;
		}
		return false;
	}

	/**
	 * 清空数据类型
	 */
	public void clearParams() {

		String[] keys;

		// Works on a snapshot of the keys and goes through removeParam, so listeners get onRemoved
		// for each entry.
		keys = getKeys();
		for (int i = 0; i < keys.length; i++) {
			removeParam(keys[i]);
		}
	}

	/**
	 * 添加一个监听器
	 * 
	 */
	public void addListener(GuideTrendListener listener) {
		EventListenerUtil.addListener(listener, GuideTrendListener.class,
				listeners);
	}

	/**
	 * 移除一个监听器
	 * 
	 */
	public void removeListener(GuideTrendListener listener) {
		EventListenerUtil.removeListener(listener, GuideTrendListener.class,
				listeners);
	}

	/**
	 * 添加后触发
	 */
	private void fireAdded(GuideTrendParam param) {
		GuideTrendListener[] listenerArray = listeners
				.getListeners(GuideTrendListener.class);
		// Each listener is called in its own try block, so one that throws does not stop the rest.
		for (int i = 0; i < listenerArray.length; i++) {
			try {
				listenerArray[i].onAdded(param);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 更新后触发
	 */
	private void fireUpdated(GuideTrendParam oldParam, GuideTrendParam newParam) {
		GuideTrendListener[] listenerArray = listeners
				.getListeners(GuideTrendListener.class);
		for (int i = 0; i < listenerArray.length; i++) {
			try {
				listenerArray[i].onUpdated(oldParam, newParam);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 删除后触发
	 */
	private void fireRemoved(GuideTrendParam param) {
		GuideTrendListener[] listenerArray = listeners
				.getListeners(GuideTrendListener.class);
		for (int i = 0; i < listenerArray.length; i++) {
			try {
				listenerArray[i].onRemoved(param);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void reset(){
		// Clears without firing onRemoved, so listeners are not told about the removed params;
		// TrendHandler.dispose calls this after releasing itself.
		params.clear();
		EventListenerUtil.removeAllListeners(GuideTrendListener.class, listeners);
	}
}
