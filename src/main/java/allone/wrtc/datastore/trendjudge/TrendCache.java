/*
 * Maps each GuideTrendStore id to a TrendHandler that subscribes to the guides the store lists and
 * computes trends with the shared TrendComputer. addStore creates the handler once per id.
 * getResult and the listener methods look the handler up by that id; when none exists they return
 * null or do nothing. removeHandler and clearAll take handlers out of the map before disposing
 * them, which also resets their stores.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.concurrent.ConcurrentHashMap;

public class TrendCache {

	/**
	 * 数据集合，内含 TrendHandler 对象。键名为store标识
	 */
	private ConcurrentHashMap handlers;
	private TrendComputer computer;
	
	/**
	 * 构造函数，用于创建类对象
	 */
	public TrendCache() {
		super();

		// 初始化数据集合对象
		initHandlers();
	}

	/**
	 * 初始化 handlers 对象
	 * 
	 */
	private void initHandlers() {
		// 创建缓存集合
		handlers = new ConcurrentHashMap();
	}

	/**
	 * 设置趋势计算类
	 * 
	 * @param computer
	 */
	public void setComputer(TrendComputer computer) {
		// Handlers read the computer on each recompute, so a new one is used from the next data
		// change onward.
		this.computer = computer;
	}

	public TrendComputer getComputer() {
		return computer;
	}

	/**
	 * 添加一个数据store实例，参数一定是一个通过subscribe的存储类实例，一个实例只能对应一项数据
	 * 
	 */
	public String addStore(GuideTrendStore store) {
		if (store != null) {
			if (!handlers.containsKey(store.getId())) {
				OwnedTrendHandler handler = new OwnedTrendHandler(store);
				// putIfAbsent keeps the first handler if two calls both pass the containsKey
				// check. The losing handler is released without resetting the store they share.
				if (handlers.putIfAbsent(store.getId(), handler) != null)
					handler.release();
			}
			// The id is returned even when a handler already existed, so repeated calls for one
			// store yield the same id and one handler.
			return store.getId();
		}
		return null;
	}

	/**
	 * 获取当前缓存的数据
	 *
	 */
	public TrendResult[] getResult(String id) {
		TrendHandler handler = (TrendHandler) handlers.get(id);
		return handler == null ? null : handler.getResult();
	}

	/**
	 * 添加一个结果显示回调，参数一定是一个subscribe里的listener 返回值可能是空，当handler不存在时
	 *             
	 */
	public TrendResult[] addListener(String id, TrendResultListener listener) {

		TrendHandler handler = (TrendHandler) handlers.get(id);
		if (handler == null)
			return null;

		// Returns the handler's current result, which stays null until all of its guides have data
		// and a computer is set.
		return handler.addListener(listener);
	}

	/**
	 * 移除一个结果显示回调，参数一定是一个subscribe里的listener
	 * 
	 */
	public void removeListener(String id, TrendResultListener listener) {
		TrendHandler handler = (TrendHandler) handlers.get(id);
		if (handler == null)
			return;
		handler.removeListener(listener);
	}

	/**
	 * 移除一个handler，参数为store标识
	 *
	 */
	public void removeHandler(String id) {
		TrendHandler handler;
		handler = (TrendHandler) handlers.remove(id);
		if (handler != null)
			handler.dispose();
	}

	/**
	 * 清空所有数据，注意这将会导致所有对象请求被取消，显示回调也被消除。请在程序结束时调用此方法
	 */
	public void clearAll() {

		// 取出所有handler，把这些handler分别取消内部所有的请求
		TrendHandler[] handlers;
		handlers = (TrendHandler[]) this.handlers.values().toArray(
				new TrendHandler[0]);
		// 清空集合，以免在取消过程中收到新的数据回调
		this.handlers.clear();
		// 开始取消
		for (int i = 0; i < handlers.length; i++) {
			handlers[i].dispose();
		}
	}

	/**
	 * 由本缓存提供趋势计算类的handler；作为内部类，父类构造过程中即可访问本缓存
	 */
	class OwnedTrendHandler extends TrendHandler{
		public OwnedTrendHandler(GuideTrendStore storeIn){
			super(storeIn);
		}
		/**
		 * Reads the computer live from the enclosing cache rather than keeping a copy taken at
		 * construction.
		 */
		public TrendComputer getComputer(){
			return TrendCache.this.getComputer();
		}
	}
}
