/*
 * Reads the container's sort mode on every comparison. SORT_BY_NAME puts lower ping delay first;
 * any other mode puts larger order first, e.g. 200 before 100.
 */
package unnamed;

import java.util.Comparator;

class SessionComparator2 implements Comparator {
	final SessionContainer container;

	SessionComparator2(SessionContainer con) {
		this.container=con;
	}
	public int compareSessions(Session2 s1, Session2 s2) {
		if(container.config.getSortMode()==TimeoutConfig.SORT_BY_NAME){
			return (int)(s1.getPingDelay()-s2.getPingDelay());
		}
		return Long.compare(s2.getOrder(), s1.getOrder());
	}
	public int compare(Object o1, Object o2) {
		return compareSessions((Session2)o1,(Session2)o2);
	}
}
