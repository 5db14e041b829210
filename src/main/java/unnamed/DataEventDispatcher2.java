/*
 * Keeps one Swing EventListenerList that holds two kinds of listener, history data listeners and
 * guides listeners, and sends events out to them. Registration goes through EventListenerUtil,
 * keyed by listener class. Each fire method takes the current listeners of its class as an array
 * and then calls them in turn. An exception thrown by one listener is printed and swallowed, so
 * the listeners after it still get the event.
 */
package unnamed;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.util.EventListenerUtil;

import javax.swing.event.EventListenerList;

/**
 * hisData及guidesList的事件分发
 */
public class DataEventDispatcher2 {

	/**
	 * Both listener kinds share this list. getListeners filters by class, so each fire method
	 * reaches only its own kind.
	 */
	private EventListenerList listeners = new EventListenerList();

	/**
	 * History Data Listener
	 */
	public void addHistoryListener(HistoryDataListener2 listener) {
		EventListenerUtil.addListener(listener, HistoryDataListener2.class,
				listeners);
	}

	public void removeHistoryListener(HistoryDataListener2 listener) {
		EventListenerUtil.removeListener(listener, HistoryDataListener2.class,
				listeners);
	}

	public void fireUnitsChanged(int units) {
		HistoryDataListener2[] arr = listeners
				.getListeners(HistoryDataListener2.class);
		for (HistoryDataListener2 listener : arr) {
			// The per-listener catch keeps one failing callback from stopping delivery to the rest
			// of the array.
			try {
				listener.onUnitsChanged(units);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void fireHistoryDataChanged(HistoryData historyData) {
		HistoryDataListener2[] arr = listeners
				.getListeners(HistoryDataListener2.class);
		for (HistoryDataListener2 listener : arr) {
			try {
				listener.onHistoryDataChanged(historyData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Guides Listener
	 */
	public void addGuidesListener(GuidesListener listener) {
		EventListenerUtil
				.addListener(listener, GuidesListener.class, listeners);
	}

	public void removeGuidesListener(GuidesListener listener) {
		EventListenerUtil.removeListener(listener, GuidesListener.class,
				listeners);
	}

	public void fireGuidesListChanged(GuidesDataType[] guidesData) {
		GuidesListener[] arr = listeners.getListeners(GuidesListener.class);
		for (GuidesListener listener : arr) {
			try {
				listener.guidesListChanged(guidesData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
