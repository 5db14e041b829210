/*
 * Set of topic names held by one subscriber, which TopicRegistry uses for reverse lookup. Each
 * access locks the set. getTopics returns an unlocked copy in the set's iteration order, so
 * callers can walk it while the set changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 订阅者及其订阅的主题
 */
public class SubscriberTopics
{
	private Subscriber subscriber;
	private HashSet topics = new HashSet();

	public SubscriberTopics(Subscriber subscriber)
	{
		this.subscriber = subscriber;
	}

	public Subscriber getSubscriber()
	{
		return subscriber;
	}

	public void addTopic(String topic)
	{
		synchronized (topics)
		{
			// Adding a topic that is already present changes nothing.
			topics.add(topic);
		}
	}

	public void removeTopic(String topic)
	{
		synchronized (topics)
		{
			topics.remove(topic);
		}
	}

	public boolean hasTopic(String topic)
	{
		synchronized (topics)
		{
			return topics.contains(topic);
		}
	}

	public int topicCount()
	{
		synchronized (topics)
		{
			return topics.size();
		}
	}

	public List getTopics()
	{
		List l;
		synchronized (topics)
		{
			// The copy is taken inside the lock, so it is never a half-updated set.
			l = new ArrayList(topics.size());
			Iterator it = topics.iterator();
			while (it.hasNext())
			{
				l.add(it.next());
			}
		}
		return l;
	}
}
