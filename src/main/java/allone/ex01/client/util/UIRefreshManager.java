/*
 * Keeps the RefreshableModel listeners and a RefreshTimerThread, started when the class loads,
 * that calls fireRefresh about every 300 ms. Each call queues a RefreshAllTask on the Swing event
 * thread.
 */
package allone.ex01.client.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * 统一管理UI需要刷新的情况，由同一个定时线程周期性地通知所有注册的监听者刷新
 */
public class UIRefreshManager {

	/**
	 * Package-visible so that RefreshAllTask can lock and copy it; every access synchronizes on
	 * this list.
	 */
	static List listeners = new ArrayList();

	private static RefreshTimerThread refresher = new RefreshTimerThread();

	static {
		refresher.start();
	}

	private UIRefreshManager() {
	}

	public static void addListener(RefreshableModel newlistener) {
		synchronized (listeners) {
			if (newlistener != null) {
				// A null or an already registered listener is ignored, so each model is refreshed
				// at most once per tick.
				if (!listeners.contains(newlistener)) {
					listeners.add(newlistener);
				}
			}
		}
	}

	public static void removeListener(RefreshableModel listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public static void clearListeners() {
		synchronized (listeners) {
			listeners.clear();
		}
	}

	/**
	 * Called periodically by RefreshTimerThread
	 */
	public static void fireRefresh() {
		SwingUtilities.invokeLater(new RefreshAllTask());
	}

}
