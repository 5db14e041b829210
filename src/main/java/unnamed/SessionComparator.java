/*
 * Orders the sessions of a group: with sort mode 1 by ascending ping delay, otherwise newest start
 * time first, so start times 100 and 200 put 200 first.
 */
package unnamed;

import java.util.Comparator;

class SessionComparator implements Comparator{
    final SessionRegistry2 registry;
    SessionComparator(SessionRegistry2 reg) {
        registry = reg;
    }
    
    public int compareSessions(ClientSession2 c1, ClientSession2 c2) {
        if(registry.config.getSortMode() == 1) {
            return (int)(c1.getPingDelay() - c2.getPingDelay());
        }else{
            return Long.compare(c2.getStartTime(), c1.getStartTime());
        }
    }

    public int compare(Object a, Object b) {
        return compareSessions((ClientSession2)a, (ClientSession2)b);
    }
}
