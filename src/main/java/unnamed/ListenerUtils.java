package unnamed;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * 监听工具类.
 * 
 */
public class ListenerUtils
{
    /**
     * 判断一个监听是否在监听列表中.
     * 
     * @param listener
     *            监听
     * @param listenerClass
     *            监听类型
     * @param listeners
     *            监听列表
     * @return 如果存在，返回true，否则false
     */
    public static boolean containsListener(EventListener listener, Class listenerClass, EventListenerList listeners)
    {
        // Membership is by identity, not equals. A null listener is never contained.
        if (listener == null)
            return false;

        for (EventListener l : listeners.getListeners(listenerClass))
        {
            if (l == listener)
                return true;
        }

        return false;
    }

    /**
     * 添加一个监听.
     * 
     * @param listener
     *            监听
     * @param listenerClass
     *            监听类型
     * @param listeners
     *            监听列表
     * @return 如果成功，返回true，否则false
     */
    public static boolean addListener(EventListener listener, Class listenerClass, EventListenerList listeners)
    {
        if (listener == null)
            return false;

        // The check and the add share the list's lock, which is the same monitor
        // EventListenerList's own synchronized add and remove use. Two threads therefore cannot
        // both add the same listener; a duplicate returns false.
        synchronized (listeners)
        {
            if (containsListener(listener, listenerClass, listeners))
                return false;

            listeners.add(listenerClass, listener);
        }

        return true;
    }

    /**
     * 删除一个监听.
     * 
     * @param listener
     *            监听
     * @param listenerClass
     *            监听类型
     * @param listeners
     *            监听列表
     */
    public static void removeListener(EventListener listener, Class listenerClass, EventListenerList listeners)
    {
        if (listener == null)
            return;

        listeners.remove(listenerClass, listener);
    }

    /**
     * 删除所有监听.
     * 
     * @param listenerClass
     *            监听类型
     * @param listeners
     *            监听列表
     */
    public static void removeAllListeners(Class listenerClass, EventListenerList listeners)
    {
        // getListeners returns a new array, so removing entries while looping does not skip any.
        for (EventListener l : listeners.getListeners(listenerClass))
        {
            removeListener(l, listenerClass, listeners);
        }
    }
}
