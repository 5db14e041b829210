package unnamed;

/** 
 * Message handler,receives the message sent from the server.
 * <p> 
 * Set the message handler when connecting from session service.
 */
public interface MessageHandler {
	
	/** 
	 * Callback when a message sent back from the server.
	 * @param obj the message.
	 */
	public void accept(Object obj);

	/** 
	 * 转化接收的对象.
	 */
	public Object transform(Object obj);
}
