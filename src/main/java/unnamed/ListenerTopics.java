/*
 * Holds the set of event names that one listener follows, as used by EventListenerRegistry. Every
 * method locks the set itself, so each single call sees a consistent set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jedi.v7.client.station.api.thirdpart.plug.UtilEventListener;

public class ListenerTopics {
    private UtilEventListener listener;
    /**
     * A set, so adding a name twice keeps one copy, and the order of names is not kept.
     */
    private HashSet topics = new HashSet();

    public ListenerTopics(UtilEventListener listener) {
        this.listener = listener;
    }

    public UtilEventListener getListener() {
        return this.listener;
    }

    public void addTopic(String topic) {
        synchronized (this.topics) {
            this.topics.add(topic);
        }
    }

    public void removeTopic(String topic) {
        synchronized (this.topics) {
            this.topics.remove(topic);
        }
    }

    public boolean hasTopic(String topic) {
        synchronized (this.topics) {
            return this.topics.contains(topic);
        }
    }

    public int getTopicCount() {
        synchronized (this.topics) {
            return this.topics.size();
        }
    }

    public List getTopics() {
        synchronized (this.topics) {
            // Copies the names into a new list under the lock, so callers can iterate while names
            // are added or removed.
            ArrayList list = new ArrayList(this.topics.size());
            Iterator ite = this.topics.iterator();
            while (ite.hasNext()) {
                list.add(ite.next());
            }
            return list;
        }
    }
}
