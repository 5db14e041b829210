/*
 * Keeps a Swing EventListenerList free of duplicate registrations. addListener checks for the
 * listener and adds it while holding the list's lock, and removeListener takes the same lock. Null
 * listeners are ignored by every method.
 */
package allone.wrtc.datastore.util;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class EventListenerUtil
{
  /**
   * Compares by reference, not equals, and takes no lock of its own.
   */
  public static boolean containsListener(EventListener listener, Class listenerClass, EventListenerList listenerList)
  {
    if (listener == null) {
      return false;
    }
    EventListener[] listeners = listenerList.getListeners(listenerClass);
    for (int i = 0; i < listeners.length; i++) {
      if (listeners[i] == listener) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean addListener(EventListener listener, Class listenerClass, EventListenerList listenerList)
  {
    if (listener == null) {
      return false;
    }
    synchronized (listenerList)
    {
      if (!containsListener(listener, listenerClass, listenerList))
      {
        listenerList.add(listenerClass, listener);
        return true;
      }
      return false;
    }
  }
  
  public static void removeListener(EventListener listener, Class listenerClass, EventListenerList listenerList)
  {
    if (listener == null) {
      return;
    }
    synchronized (listenerList)
    {
      listenerList.remove(listenerClass, listener);
    }
  }
  
  /**
   * Loops over the array getListeners returned, so removing entries during the loop does not
   * disturb it.
   */
  public static void removeAllListeners(Class listenerClass, EventListenerList listenerList)
  {
    for (EventListener targetListener : listenerList.getListeners(listenerClass)) {
      removeListener(targetListener, listenerClass, listenerList);
    }
  }
}
