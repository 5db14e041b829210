/*
 * Records one listener together with the set of event names it is subscribed to, for
 * ListenerRegistry2 to look up and update. Each access to the set locks on the set itself, and
 * getNames returns a new list copied under that lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 监听器的订阅情况描述
 * 
 */
public class ListenerSubscription {
    // 监听器
    private StationEventListener listener;

    // 该监听器订阅的所有事件名称
    private HashSet names = new HashSet();

    public ListenerSubscription(StationEventListener listener) {
        this.listener = listener;
    }

    public StationEventListener getListener() {
        return listener;
    }

    public void addName(String name) {
        synchronized (names) {
            // Adding a name that is already present leaves the set unchanged.
            names.add(name);
        }
    }

    public void removeName(String name) {
        synchronized (names) {
            names.remove(name);
        }
    }

    public boolean hasName(String name) {
        synchronized (names) {
            return names.contains(name);
        }
    }

    public int size() {
        synchronized (names) {
            return names.size();
        }
    }

    public List getNames() {
        List list;
        synchronized (names) {
            // The copy follows the HashSet's iteration order, which is not fixed.
            list = new ArrayList(names.size());
            for (Iterator it = names.iterator(); it.hasNext();) {
                list.add(it.next());
            }
        }
        return list;
    }
}
