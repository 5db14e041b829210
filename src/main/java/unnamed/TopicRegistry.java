/*
 * In-memory registry of which subscribers want which topics. It keeps two maps that must agree:
 * topic to an ordered list of subscribers, and subscriber to its SubscriberTopics. Every method
 * locks the same object, so each change updates both maps together. getSubscribers hands out
 * copies, so later changes do not affect a list a caller already holds.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 主题订阅注册表
 */
public class TopicRegistry
{
	// 注册表，每个Event对应一个Subscriber列表
	private HashMap topicSubscribers = new HashMap();
	// 反向查找：每个Subscriber对应一个Event事件(方便即时注销)
	private HashMap subscriberTopics = new HashMap();
	// 同步锁
	private Object lock = new Object();
	
	public TopicRegistry()
	{
	}

	/**
	 * An unknown topic gives a new empty list. A known one gives a read-only copy of the
	 * list, taken under the lock.
	 */
	public List getSubscribers(String topic)
	{
		synchronized (lock)
		{
			if (topicSubscribers.containsKey(topic))
			{
				List subscribers = (List)topicSubscribers.get(topic);
				return Collections.unmodifiableList(new LinkedList(subscribers));
			}
			else
			{
				return new LinkedList();
			}
		}
	}

	// 所有注册全部保存在内存
	public void subscribe(Subscriber subscriber, String topic)
	{
		synchronized (lock)
		{
			LinkedList subscribers = null;
			SubscriberTopics subscribedEvents = null;
			// 登记子事件
			if (subscriberTopics.containsKey(subscriber))
			{
				subscribedEvents = (SubscriberTopics)subscriberTopics.get(subscriber);
			}
			else
			{
				subscribedEvents = new SubscriberTopics(subscriber);
				subscriberTopics.put(subscriber, subscribedEvents);
			}
			// Checking the subscriber's own set first keeps duplicates out of the topic list.
			// Subscribing twice to one topic adds the subscriber once, and each topic list stays
			// in subscription order.
			if (!subscribedEvents.hasTopic(topic))
			{
				subscribedEvents.addTopic(topic);

				subscribers = null;
				//登记订阅者
				if (topicSubscribers.containsKey(topic))
				{
					subscribers = (LinkedList)topicSubscribers.get(topic);
				}
				else
				{
					subscribers = new LinkedList();
					topicSubscribers.put(topic, subscribers);
				}
				subscribers.add(subscriber);
			}
		}
	}

	public void unsubscribe(Subscriber receiver, String topic)
	{
		synchronized (lock)
		{
			// An unknown subscriber, or a topic it does not hold, leaves both maps unchanged.
			if(false == subscriberTopics.containsKey(receiver))
			{
				return;
			}

			SubscriberTopics subscribedEvents = (SubscriberTopics)subscriberTopics.get(receiver);
			if(false == subscribedEvents.hasTopic(topic))
			{
				return;
			}
			
			List subscribers = null;
			subscribedEvents.removeTopic(topic);
			//移除订阅者 
			subscribers = (List)topicSubscribers.get(topic);
			// The topic's list stays in the map even when it becomes empty.
			subscribers.remove(receiver);
			
			// With no topics left, the subscriber's reverse entry is removed too. unsubscribeAll
			// takes the same lock again, which Java's reentrant monitors allow.
			if (subscribedEvents.topicCount() == 0)
			{ // 没有任何订阅，删除
				unsubscribeAll(receiver);
			}
		}
	}

	public void unsubscribeAll(Subscriber receiver)
	{
		synchronized (lock)
		{
			if (false == subscriberTopics.containsKey(receiver))
			{
				return;
			}
			List topics = null;
			// The reverse entry is removed first. The subscriber is then taken out of each topic
			// list named in a copy of its topics.
			SubscriberTopics subscribedEvents = (SubscriberTopics)subscriberTopics.remove(receiver);
			topics = subscribedEvents.getTopics();
			List subscribers = null;
			for (int i = 0; i < topics.size(); i++)
			{
				String topic = (String)topics.get(i);
				subscribers = (List)topicSubscribers.get(topic);
				// The two maps agree, so each of these topics has a list here.
				subscribers.remove(receiver);
			}
		}
	}
}
