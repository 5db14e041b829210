/*
 * Receiver of the events the bus delivers for the topics it subscribed to.
 */
package unnamed;

/**
 * 监听人(收件人)
 */
public interface Subscriber
{
	void receive(Message2 msg);
}
