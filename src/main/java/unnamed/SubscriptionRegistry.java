package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This is the subscription registry. Refer to the method descriptions
 * for more specific information on usage.
 */
public class SubscriptionRegistry {
	/**
	 * listenersByTopic maps a topic to a LinkedList of listeners; subscriptionsByListener maps a
	 * listener to its TopicSubscriber. Both maps change only under lock and are kept in step: a
	 * listener is in a topic's list exactly when that topic is in its subscriber.
	 */
	private HashMap listenersByTopic = new HashMap();
	private HashMap subscriptionsByListener = new HashMap();

	private Object lock = new Object();

	/**
	 * This method gets a List of all the listeners subscribed to a particular topic.
	 * @param topic The topic of which we want to find the subscribed listeners.
	 * @return another list... if there are no listeners, the list is empty.
	 */
	public List getListeners(String topic) {
		// An unknown topic gives a new empty list. A known topic gives a read-only copy of the
		// registry's own list.
		synchronized (lock) {
			if (listenersByTopic.containsKey(topic)) {
				return Collections.unmodifiableList(new LinkedList((List) listenersByTopic.get(topic)));
			} else {
				// No one listening to this topic yet.
				return new LinkedList();
			}
		}
	}
	
	

	/**
	 * This method allows for a particular listener to be subscribed the
	 * a particular topic for messaging.
	 * @param listener the listener to be subscribed
	 * @param topic the topic to which the listener should be subscribed.
	 */
	public void addSubscription(BusEventListener listener, String topic) {
		synchronized (lock) {
			
			// get or add a topic subscriber
			TopicSubscriber subscriber = null;
			if (subscriptionsByListener.containsKey(listener)) {
				subscriber = (TopicSubscriber) subscriptionsByListener.get(listener);
			} else {
				// add it
				subscriber = new TopicSubscriber(listener);
				subscriptionsByListener.put(listener, subscriber);
			}

			// check if we already have this subscription
			if (!subscriber.hasTopic(topic)) {
				// no, add subscription
				subscriber.addTopic(topic);
				
				// add it
				// get or add topic to topic subscribers map
				LinkedList topicSubscribers = null;
				if (listenersByTopic.containsKey(topic)) {
					topicSubscribers = (LinkedList) listenersByTopic.get(topic);
				} else {
					// doesn't exist
					topicSubscribers = new LinkedList();
					listenersByTopic.put(topic, topicSubscribers);
				}
				// add as subscriber
				topicSubscribers.add(listener);
			}
		}
	}

	/**
	 * This method unsubscribes a particular listener from a
	 * particular topic message.
	 * @param listener The listener to be unsubscribed.
	 * @param topic The topic that the listener should be unsubscribed from.
	 */
	public void removeSubscription(BusEventListener listener, String topic) {
		synchronized (lock) {
			// Unsubscribing a listener or topic that is not registered does nothing.
			if (subscriptionsByListener.containsKey(listener)) {
				// exists
				TopicSubscriber subscriber = (TopicSubscriber) subscriptionsByListener.get(listener);
				if (subscriber.hasTopic(topic)) {
					// remove topic
					subscriber.removeTopic(topic);
					// remove from topics
					LinkedList topicSubscribers = (LinkedList) listenersByTopic.get(topic);
					topicSubscribers.remove(listener); // remove listener
					// check if no more subscriptions for this listener
					if (subscriber.getTopicCount() == 0) {
						// nothing left
						// so remove listener
						removeListener(listener);
					}
				}
			}
		}
	}

	/**
	 * This method unsubscribes a listener from all notifications.
	 * @param listener the listener to be removed.
	 */
	public void removeListener(BusEventListener listener) {
		synchronized (lock) {
			if (subscriptionsByListener.containsKey(listener)) {
				// remove from subscriptionsByListener
				TopicSubscriber sub = (TopicSubscriber) subscriptionsByListener.remove(listener);
				// getTopics returns a copy, so the loop does not depend on the removed subscriber.
				List subs = sub.getTopics(); // surrendered
				// remove from listenersByTopic
				Iterator topicIterator = subs.iterator();
				while (topicIterator.hasNext()) {
					String topic = (String) topicIterator.next();
					LinkedList ls = (LinkedList) listenersByTopic.get(topic);
					ls.remove(listener); // remove listener
				}
			}
		}
	}
}
