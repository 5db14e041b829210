/*
 * Keeps one process-wide table from event-name strings to Swing EventListenerLists of
 * DataListeners. Listeners join under a name. fireDataChange delivers a DataEvent to every
 * listener registered under that event's name, and listeners can leave one name or all of them.
 * All four operations share one lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.event.EventListenerList;

public class DataEventBus {
    private static DataEventBus instance;
    /**
     * Lists stay in the map after their last listener is removed.
     */
    private HashMap listenerMap = new HashMap();
    private Object lock = new Object();

    public static synchronized DataEventBus getInstance() {
        if (instance == null) {
            instance = new DataEventBus();
        }
        return instance;
    }

    public void addListener(DataListener listener, String type) {
        EventListenerList listenerList;
        synchronized (this.lock) {
            if (!this.listenerMap.containsKey(type)) {
                listenerList = new EventListenerList();
                // EventListenerList keeps duplicates, so adding the same listener twice makes it
                // receive each event twice.
                listenerList.add( DataListener.class, listener);
            } else {
                listenerList = (EventListenerList) this.listenerMap.get(type);
                listenerList.add( DataListener.class, listener);
            }
            this.listenerMap.put(type, listenerList);
        }
    }

    public void fireDataChange(DataEvent message) {
        synchronized (this.lock) {
            String key = message.getName();
            // The lock is held while listeners run, so another thread trying to add, remove or
            // fire waits until every callback returns. An event whose name was never registered
            // reaches nobody.
            if (this.listenerMap.containsKey(key)) {
                EventListenerList list = (EventListenerList) this.listenerMap.get(key);
                // getListeners returns a new array, so removals a listener makes on this thread
                // during the loop do not change who gets this event.
                DataListener[] listeners = list.getListeners( DataListener.class);
                for (DataListener listener : listeners) {
                   listener.onDataChange(message);
                }
            }
        }
    }

    public void removeListenerFromAll(DataListener listener) {
        synchronized (this.lock) {
            Iterator ite = this.listenerMap.values().iterator();
            while (ite.hasNext()) {
                EventListenerList list = (EventListenerList) ite.next();
                DataListener[] listeners = list.getListeners( DataListener.class);
                for (int index = 0; index < listeners.length; index++) {
                    if (listeners[index].equals(listener)) {
                        list.remove( DataListener.class,listener);
                    }
                }
            }
        }
    }

    public void removeListener(DataListener listener, String type) {
        synchronized (this.lock) {
            if (this.listenerMap.containsKey(type)) {
                EventListenerList list = (EventListenerList) this.listenerMap.get(type);
                DataListener[] listeners = list.getListeners( DataListener.class);
                for (int index = 0; index < listeners.length; index++) {
                    if (listeners[index].equals(listener)) {
                        list.remove( DataListener.class, listener);
                    }
                }
            }
        }
    }
}
