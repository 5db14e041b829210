package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * This class holds a listener and a list of subscribed topics. 
 */
public class TopicSubscriber {
	/**
	 * Holds the set of topics one listener is subscribed to. Adding a topic that is already
	 * present leaves the set unchanged. Every access locks the set itself.
	 */
	private BusEventListener listener;
	private HashSet topics = new HashSet();

	/**
	 * Constructs a new topic subscriber
	 * @param listener The EventListener to be held in reference.
	 */
	public TopicSubscriber(BusEventListener listener) {
		this.listener = listener;
	}

	/**
	 * Gets the listener in the topic subscriber
	 * @return The listener in the topic subscriber
	 */
	public BusEventListener getListener() {
		return listener;
	}

	/**
	 * Adds a topic to the topic subscriber's subscription list
	 * @param topic The topic to be added.
	 */
	public void addTopic(String topic) {
		synchronized (topics) {
			topics.add(topic);
		}
	}

	/**
	 * Removes a topic from the topic subscriber's subscription list
	 * @param topic The topic to be removed.
	 */
	public void removeTopic(String topic) {
		synchronized (topics) {
			topics.remove(topic);
		}
	}

	/**
	 * Checks whether the topic subscriber has a particular topic on its
	 * subscription list.
	 * @param topic The topic to be checked for.
	 * @return Boolean, true if the topic is in the list.
	 */
	public boolean hasTopic(String topic) {
		boolean ret;
		synchronized (topics) {
			ret = topics.contains(topic);
		}
		return ret;
	}

	/**
	 * Gets the number of topics in the subscription list.
	 * @return The number of topics in the subscription list.
	 */
	public int getTopicCount() {
		int ret;
		synchronized (topics) {
			ret = topics.size();
		}
		return ret;
	}

	/**
	 * Gets all the topic items in the subscription list. 
	 * @return a List of topic items.
	 */
	public List getTopics() {
		// Returns a new list built under the lock. Callers can iterate it while topics are added
		// or removed. Order follows the HashSet, not the order of subscription.
		ArrayList ret;
		synchronized (topics) {
			ret = new ArrayList(topics.size());
			for (Object str : topics) {
				ret.add(str);
			}
		}
		return ret;
	}
}
