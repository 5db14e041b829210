package unnamed;

/**
 * Notice receiver; onNotifyDetailed adds a short description beside the stack information.
 */
public interface Callback {
	/**
	 * 消息处理器
	 * 
	 * @param function 异常抛出的地方
	 * @param information 具体的异常内容
	 * @param level 级别
	 */
	public void onNotify(String function, String information, int level);
	/**
	 * 
	 * @param function 异常抛出的地方
	 * @param description 大体描述
	 * @param information 错误堆栈信息
	 * @param level 级别
	 */
	public void onNotifyDetailed(String function, String description, String information, int level);
}
