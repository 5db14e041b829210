/*
 * Keeps canvas listeners of several kinds in one EventListenerList, keyed by each listener
 * interface, and gives each kind an add/remove pair plus fire methods that each call every
 * listener registered under one interface. A listener is reached only by the fire method of the
 * interface class it was registered with, so an object added through two different add methods is
 * stored once under each key. Every fire loop catches and prints an Exception from one listener
 * and goes on with the rest, so one failing listener does not silence the others; Errors are not
 * caught.
 */
package unnamed;

import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.util.EventListenerUtil;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.PositionInfo;

import javax.swing.event.EventListenerList;

public class CanvasEventDispatcher {
    /**
     * Shared by all listener kinds; EventListenerList stores entries as (class, listener) pairs,
     * which is why every add and remove passes the interface class explicitly.
     */
    private EventListenerList listeners = new EventListenerList();

    /**
     * 注册/删除 HistoryDataListener2
     */
    public void addIntValueListener(HistoryDataListener2 l) {
        EventListenerUtil.addListener(l, HistoryDataListener2.class, listeners);
    }

    public void removeIntValueListener(HistoryDataListener2 l) {
        EventListenerUtil.removeListener(l, HistoryDataListener2.class, listeners);
    }

    /**
     * 通知所有 HistoryDataListener2
     */
    public void fireIntValue(int value) {
        // getListeners builds a new array of the listeners under this key, most recently added
        // first, so adding or removing a listener during the loop does not change this pass.
        for (HistoryDataListener2 listener : listeners.getListeners(HistoryDataListener2.class)) {
            try {
                listener.onUnitsChanged(value);
            } catch (Exception e) {
                // A listener that throws is only reported, not removed, so it is called again on
                // the next fire.
                e.printStackTrace();
            }
        }
    }

    public void addHistoryDataCumulateListener(HistoryDataCumulateListener l) {
        EventListenerUtil.addListener(l, HistoryDataCumulateListener.class, listeners);
    }

    public void removeHistoryDataCumulateListener(HistoryDataCumulateListener l) {
        EventListenerUtil.removeListener(l, HistoryDataCumulateListener.class, listeners);
    }

    /**
     * 注册/删除 切换分析线的监听器
     */
    public void addGuidesDataTypeListener(GuidesDataTypeListener l) {
        EventListenerUtil.addListener(l, GuidesDataTypeListener.class, listeners);
    }

    public void removeGuidesDataTypeListener(GuidesDataTypeListener l) {
        EventListenerUtil.removeListener(l, GuidesDataTypeListener.class, listeners);
    }

    /**
     * The previous and the new GuidesDataType go to each listener in that order so it can compare
     * them; nothing here checks either for null.
     */
    public void fireGuidesDataTypeChanged(GuidesDataType oldLines, GuidesDataType newLines) {
        for (GuidesDataTypeListener listener : listeners.getListeners(GuidesDataTypeListener.class)) {
            try {
                listener.guidesDataTypeChanged(oldLines, newLines);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册/删除 十字线的监听器
     */
    public void addCrossLineLocateListener(CrossLineLocateListener l) {
        EventListenerUtil.addListener(l, CrossLineLocateListener.class, listeners);
    }

    public void removeCrossLineLocateListener(CrossLineLocateListener l) {
        EventListenerUtil.removeListener(l, CrossLineLocateListener.class, listeners);
    }

    /**
     * The same PositionInfo instance is handed to every listener in this pass.
     */
    public void fireCrossLineLocateChanged(PositionInfo position) {
        for (CrossLineLocateListener listener : listeners.getListeners(CrossLineLocateListener.class)) {
            try {
                listener.crossLineLocateChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册/删除 画布区域的监听器
     */
    public void addCommDataListener(CanvasAreaListener l) {
        EventListenerUtil.addListener(l, CanvasAreaListener.class, listeners);
    }

    public void removeCommDataListener(CanvasAreaListener l) {
        EventListenerUtil.removeListener(l, CanvasAreaListener.class, listeners);
    }

    /**
     * The viewport range is sent to onCanvasAreaChanged; this fire method pairs with
     * add/removeCommDataListener even though the listener type is CanvasAreaListener.
     */
    public void fireCommData(DataUnitRange viewport) {
        for (CanvasAreaListener listener : listeners.getListeners(CanvasAreaListener.class)) {
            try {
                listener.onCanvasAreaChanged(viewport);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册/删除 十字线工具的监听器
     */
    public void addDrawCrossStateListener(DrawCrossStateListener l) {
        EventListenerUtil.addListener(l, DrawCrossStateListener.class, listeners);
    }

    public void removeDrawCrossStateListener(DrawCrossStateListener l) {
        EventListenerUtil.removeListener(l, DrawCrossStateListener.class, listeners);
    }

    public void fireDrawCrossStateChanged(boolean show) {
        for (DrawCrossStateListener listener : listeners.getListeners(DrawCrossStateListener.class)) {
            try {
                listener.drawCrossStateChanged(show);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册/删除 ToggleListener
     */
    public void addShowStateListener(ToggleListener l) {
        EventListenerUtil.addListener(l, ToggleListener.class, listeners);
    }

    public void removeShowStateListener(ToggleListener l) {
        EventListenerUtil.removeListener(l, ToggleListener.class, listeners);
    }

    /**
     * ToggleListener is served by the ShowState add, remove and fire trio; the boolean reaches
     * onToggleChanged as given.
     */
    public void fireShowStateChanged(boolean show) {
        for (ToggleListener listener : listeners.getListeners(ToggleListener.class)) {
            try {
                listener.onToggleChanged(show);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册/删除 FlagListener
     */
    public void addEnableStateListener(FlagListener l) {
        EventListenerUtil.addListener(l, FlagListener.class, listeners);
    }

    public void removeEnableStateListener(FlagListener l) {
        EventListenerUtil.removeListener(l, FlagListener.class, listeners);
    }

    /**
     * FlagListener pairs with the EnableState methods and EnabledListener with the LockState
     * methods, so method names and listener names do not match; register with the matching add
     * method or the event is not received.
     */
    public void fireEnableStateChanged(boolean enable) {
        for (FlagListener listener : listeners.getListeners(FlagListener.class)) {
            try {
                listener.onFlagChanged(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册/删除 EnabledListener
     */
    public void addLockStateListener(EnabledListener l) {
        EventListenerUtil.addListener(l, EnabledListener.class, listeners);
    }

    public void removeLockStateListener(EnabledListener l) {
        EventListenerUtil.removeListener(l, EnabledListener.class, listeners);
    }

    /**
     * Lock state is delivered through onEnabledChanged of EnabledListener only; a FlagListener
     * registered elsewhere never sees it.
     */
    public void fireLockStateChanged(boolean enable) {
        for (EnabledListener listener : listeners.getListeners(EnabledListener.class)) {
            try {
                listener.onEnabledChanged(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
