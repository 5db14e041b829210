package unnamed;

/**
 * 订阅服务
 */
public interface Publisher
{
	/**
	 * 添加监听者
	 */
	public void subscribe(Subscriber receiver, String topic);

	/**
	 * 删除监听者
	 */
	public void unsubscribe(Subscriber receiver, String topic);

	/**
	 * 删除监听者
	 */
	public void unsubscribeAll(Subscriber receiver);

	/**
	 * 触发事件
	 */
	public void publish(Message2 event);

}
