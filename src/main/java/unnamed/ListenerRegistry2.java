/*
 * Keeps a many-to-many mapping between event names and listeners in two maps that must stay in
 * step. One maps a name to its listeners in subscription order; the other maps a listener to a
 * ListenerSubscription holding its names. subscribe, unsubscribe and removeListener update both
 * maps under one lock object. getListeners returns a snapshot, so callers can iterate without the
 * lock while registrations change.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 监听器注册表,可以将多个监听器注册到一个事件名称上来进行监听
 * 一个监听器可以同时监听多个事件
 * 
 */
public class ListenerRegistry2 {
    // 监听器和事件关系：一个事件可以有多个监听器，一个监听器也可以注册到多个事件名称上
    // <String,List<Listener>>
    private HashMap listenersByName;

    // <Listener,ListenerSubscription>
    private HashMap subscriptionsByListener;

    /**
     * Guards both maps together; each method holds it for its whole body.
     */
    private Object lock;

    public ListenerRegistry2() {
        listenersByName = new HashMap();
        subscriptionsByListener = new HashMap();
        lock = new Object();
    }

    /**
     * Returns a read-only copy of the stored list, taken under the lock. An unknown name gives a new empty
     * list.
     */
    public List getListeners(String name) {
        synchronized (lock) {
            if (listenersByName.containsKey(name)) return Collections.unmodifiableList(new LinkedList((List) listenersByName.get(name)));
            else return (new LinkedList());
        }
    }

    public void subscribe(StationEventListener listener, String name) {
        synchronized (lock) {

            ListenerSubscription sub = null;

            // A listener seen for the first time gets a new subscription record.
            if (subscriptionsByListener.containsKey(listener)) {
                sub = (ListenerSubscription) subscriptionsByListener.get(listener);
            } else {
                sub = new ListenerSubscription(listener);
                subscriptionsByListener.put(listener, sub);
            }

            // Subscribing twice to the same name changes nothing, so a listener appears at most
            // once in each name's list.
            if (!sub.hasName(name)) {

                sub.addName(name);

                LinkedList ls = null;

                if (listenersByName.containsKey(name)) {
                    ls = (LinkedList) listenersByName.get(name);
                } else {
                    ls = new LinkedList();
                    // Name lists are created on first use and stay in the map after they become
                    // empty.
                    listenersByName.put(name, ls);
                }
                ls.add(listener);
            }

        }
    }

    public void unsubscribe(StationEventListener listener, String name) {
        synchronized (lock) {
            if (!subscriptionsByListener.containsKey(listener)) return;
            ListenerSubscription sub = (ListenerSubscription) subscriptionsByListener.get(listener);
            // A listener or name that is not registered is ignored.
            if (!sub.hasName(name)) return;
            sub.removeName(name);
            LinkedList ls = (LinkedList) listenersByName.get(name);
            ls.remove(listener);
            // When the listener has no names left, its record is dropped. The names are already
            // gone, so removeListener only removes the map entry. The nested synchronized on lock
            // is re-entrant.
            if (sub.size() == 0) removeListener(listener);
        }
    }

    public void removeListener(StationEventListener listener) {
        synchronized (lock) {
            if (!subscriptionsByListener.containsKey(listener)) return;
            ListenerSubscription sub = (ListenerSubscription) subscriptionsByListener.remove(listener);
            // getNames returns a copy of the set, and the loop iterates over that copy.
            List names = sub.getNames();
            for (Iterator it = names.iterator(); it.hasNext();) {
                String n = (String) it.next();
                LinkedList ls = (LinkedList) listenersByName.get(n);
                ls.remove(listener);
            }
        }
    }

}
