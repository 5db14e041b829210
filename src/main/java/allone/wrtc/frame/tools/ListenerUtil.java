/*
 * Reports whether a listener equal to l is registered for the named property; a null l gives
 * false, and listeners added for all properties are not counted.
 */
package allone.wrtc.frame.tools;

public class ListenerUtil {
	public static boolean hasListener(java.beans.PropertyChangeSupport support,java.beans.PropertyChangeListener l,
	                                  String id) {
		java.beans.PropertyChangeListener[] listeners = support.getPropertyChangeListeners(id);
		if(listeners == null || l == null) return false;
		java.util.List list = java.util.Arrays.asList(listeners);
		if(list.contains(l)) return true;
		return false;
	}
}
