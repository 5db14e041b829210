/*
 * Process-wide entry point that forwards every call to the one TrendCache it creates on
 * construction. getInstance lazily creates the single manager under a lock. The static release
 * clears that cache only if a manager already exists, and never creates one.
 */
package allone.wrtc.datastore.trendjudge;

public class TrendCacheManager {

	private static TrendCacheManager instance;

	private TrendCache cache;

	private static Object lock = new Object();

	/**
	 * 获取缓存实例
	 * 
	 * @return
	 */
	public static TrendCacheManager getInstance() {
		// The lock makes concurrent first calls share one manager instead of each building its own
		// cache.
		synchronized (lock) {
			if (instance == null) {
				instance = new TrendCacheManager();
			}
		}
		return instance;
	}

	private TrendCacheManager() {
		super();
		initCache();
	}

	/**
	 * 创建一个底层缓存，以store标识作键值
	 */
	private void initCache() {

		// 创建缓存
		cache = new TrendCache();
	}

	/**
	 * 添加一个数据store处理，参数一定是一个通过subscribe的存储类实例，一个实例只能对应一项数据
	 * 
	 */
	public String addStore(GuideTrendStore store) {
		return cache.addStore(store);
	}

	/**
	 * 移除一个handler，参数为store标识
	 * 
	 */
	public void removeHandler(String id) {
		cache.removeHandler(id);
	}

	/**
	 * 添加一个结果显示回调，参数一定是一个subscribe里的listener
	 * 返回值可能是空，当handler不存在时
	 *             
	 */
	public TrendResult[] addResultListener(String id, TrendResultListener listener) {
		return cache.addListener(id, listener);
	}

	/**
	 * 移除一个结果显示回调，参数一定是一个subscribe里的listener
	 * 
	 */
	public void removeResultListener(String id, TrendResultListener listener) {
		cache.removeListener(id, listener);
	}

	/**
	 * 	设置趋势计算类
	 * @param computer
	 */
	public void setComputer(TrendComputer computer){
		cache.setComputer(computer);
	}
	
	/**
	 * 获取趋势计算类
	 * @return
	 */
	public TrendComputer getComputer(){
		return cache.getComputer();
	}
	/**
	 * 获取当前一对象相关的分析结果
	 * 
	 */
	public TrendResult[] getResult(String id){
		return cache.getResult(id);
	}
	
	/**
	 * 释放所有资源，须在程序结束时调用方可释放
	 */
	public void clearAll() {
		// Disposes every handler, which unsubscribes their requests, resets their stores and drops
		// their result listeners.
		cache.clearAll();
	}

	/**
	 * 释放所有资源
	 */
	public static void release() {
		if (instance != null)
			instance.clearAll();
	}

}
