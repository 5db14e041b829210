/*
 * Keeps guide data type listeners in a Swing EventListenerList and tells each of them about a new
 * data type. Adding and removing go through EventListenerUtil, with the listener class as the key.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.util.EventListenerUtil;
import allone.wrtc.frame.canvas.guides.GuidesTypeListener;

import javax.swing.event.EventListenerList;

public class GuidesListeners {
	private EventListenerList listeners = new EventListenerList();

	/**
	 * 新增一个监听器
	 * 
	 * @param listener
	 *            GuidesTypeListener
	 */
	public void addListener(GuidesTypeListener listener) {
		EventListenerUtil.addListener(listener, GuidesTypeListener.class,
				listeners);
	}

	/**
	 * 删除一个监听器对象
	 * 
	 * @param listener
	 *            GuidesTypeListener
	 */
	public void removeListener(GuidesTypeListener listener) {
		EventListenerUtil.removeListener(listener, GuidesTypeListener.class,
				listeners);
	}

	/**
	 * 数据类型更改，通知所有监听器
	 *
	 */
	public void fireGuidesChanged(GuidesDataType t) {
		// Dispatch works on the array that getListeners returns, so adding or removing listeners
		// while it runs does not change who is called this round.
		GuidesTypeListener[] list = listeners
				.getListeners(GuidesTypeListener.class);
		GuidesTypeListener[] arr = list;
		for (int i = 0, m = arr.length; i < m; i++) {
			arr[i].dataTypeChanged(t);
		}
	}
}
