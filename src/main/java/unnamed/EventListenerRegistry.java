/*
 * Tracks which UtilEventListeners follow which event names, in two maps kept in step under one
 * lock. One maps each name to its listener list, the other maps each listener to its
 * ListenerTopics. subscribe adds to both maps, unsubscribe removes one pairing, and unsubscribeAll
 * removes a listener everywhere. getListeners gives callers a snapshot for one name.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jedi.v7.client.station.api.thirdpart.plug.UtilEventListener;

public class EventListenerRegistry {
    /**
     * Lists keep subscription order and are never removed, even when empty.
     */
    private HashMap topicListeners = new HashMap();
    /**
     * A listener has an entry here only while it follows at least one name.
     */
    private HashMap listenerSubscriptions = new HashMap();
    private Object lock = new Object();

    public EventListenerRegistry() {
    }

    public List getListeners(String eventName) {
        synchronized (this.lock) {
            // An unknown topic gives a fresh empty list. A known one gives a read-only copy of the
            // list as it stands now; later changes do not show through.
            return this.topicListeners.containsKey(eventName) ? Collections.unmodifiableList(new LinkedList((List) this.topicListeners.get(eventName))) : new LinkedList();
        }
    }

    public void subscribe(UtilEventListener listener, String eventName) {
        synchronized (this.lock) {
            ListenerTopics ts = null;
            if (this.listenerSubscriptions.containsKey(listener)) {
                ts = (ListenerTopics) this.listenerSubscriptions.get(listener);
            } else {
                ts = new ListenerTopics(listener);
                this.listenerSubscriptions.put(listener, ts);
            }

            // A repeated subscribe for the same name changes nothing, so a listener appears at
            // most once in each list.
            if (!ts.hasTopic(eventName)) {
                ts.addTopic(eventName);
                LinkedList listeners = null;
                if (!this.topicListeners.containsKey(eventName)) {
                    listeners = new LinkedList();
                    this.topicListeners.put(eventName, listeners);
                } else {
                    listeners = (LinkedList) this.topicListeners.get(eventName);
                }

                listeners.add(listener);
            }

        }
    }

    public void unsubscribe(UtilEventListener listener, String eventName) {
        synchronized (this.lock) {
            ListenerTopics ts = null;
            if (!this.listenerSubscriptions.containsKey(listener)) {
                return;
            }

            ts = (ListenerTopics) this.listenerSubscriptions.get(listener);
            if (!ts.hasTopic(eventName)) {
                return;
            }

            ts.removeTopic(eventName);
            LinkedList listeners = (LinkedList) this.topicListeners.get(eventName);
            listeners.remove(listener);
            // Dropping the last name also removes the listener's map entry. unsubscribeAll takes
            // the same lock again, which Java monitors allow from the same thread.
            if (ts.getTopicCount() == 0) {
                this.unsubscribeAll(listener);
            }

        }
    }

    public void unsubscribeAll(UtilEventListener listener) {
        synchronized (this.lock) {
            if (!this.listenerSubscriptions.containsKey(listener)) {
                return;
            }

            ListenerTopics ts = (ListenerTopics) this.listenerSubscriptions.remove(listener);
            // getTopics returns a copy of the names, so the loop walks a fixed list.
            Iterator ts_ite = ts.getTopics().iterator();

            while (ts_ite.hasNext()) {
                String topic = (String) ts_ite.next();
                LinkedList listeners = (LinkedList) this.topicListeners.get(topic);
                listeners.remove(listener);
            }

        }
    }
}
