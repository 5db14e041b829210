package allone.wrtc.datastore.guides;

/**
 * 指标存储策略类
 * 
 *
 */
public class GuideStore {
	
	private static GuideStore instance;
	private GuidesDataStorage storage;
	private static Object lock = new Object();
	
	/**
	 * 构造函数
	 * 
	 */
	private GuideStore(){
		this.createStorage();
	}
	
	/**
	 * 构造指标数据存储
	 * 
	 */
	private void createStorage(){
		storage = new GuidesDataStorage();
	}

	/**
	 * 获取单实例
	 * 
	 * @return
	 */
	public static GuideStore getInstance(){
		// The lock makes concurrent first calls create only one instance.
		synchronized(lock){
			if( instance == null ){
				instance = new GuideStore();
			}
		}
		return instance;
	}
	
	/**
	 * 添加指标计算器监听器
	 * 
	 * @param listener
	 */
	public void addListener(GuidesDataChangeListener listener) {
		storage.addListener(listener);
	}
	
	/**
	 * 删除指标计算器监听器
	 * 
	 * @param listener
	 */
	public void removeListener(GuidesDataChangeListener listener) {
		storage.removeListener(listener);
	}
	
	/**
	 * 注册一个指标计算器
	 * 
	 * @param calculator
	 */
	public void registerCalculator(GuidesCalculator calculator){
		storage.registerCalculator(calculator);
	}
	
	/**
	 * 注销一个指标计算器
	 * 
	 * @param calculator
	 */
	public void unregisterCalculator(GuidesCalculator calculator){
		if( calculator != null ){
			String guideID = calculator.getGuideID();
			storage.unregisterCalculator(guideID);
		}
	}

	/**
	 * 查找指标计算器
	 * 
	 * @param guideID
	 * @return
	 */
	public GuidesCalculator findCalculator(String guideID){
		if( guideID != null ){
			return storage.findCalculator(guideID);
		}
		return null;
	}
	
	/**
	 * 获取某个指标的数据对象
	 * 
	 * @param type
	 * @return
	 */
	public GuidesData getResult(GuidesDataType type) {
		return storage.getResult(type);
	}
	
	/**
	 * A copy of the type for a line that takes a new parameter, so the line no longer shares the
	 * instance the caller changed.
	 */
	public GuidesDataType resolve(GuidesDataType type) {
		return type == null ? null : (GuidesDataType) type.clone();
	}

	/**
	 * 提供登记的所有指标列表
	 * 
	 * @return
	 */
	public String[] getGuideIDs(){
		return storage.getGuideIDs();
	}
	
	/**
	 * 删除指标计算器
	 * 
	 * @param guideID
	 */
	public void removeCalculator(String guideID){
		storage.unregisterCalculator(guideID);
	}
	
	/**
	 * 清空所有内容
	 * 
	 */
	protected void clearAll() {
		storage.clearAll();
	}
	
	/**
	 * 重置指标数据存储
	 * 
	 */
	public static void reset() {
		GuideStore store = instance;
		if( store != null ){
			store.clearAll();
		}
	}
}
