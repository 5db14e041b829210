/*
 * Keeps guide providers by ID and, for each guides data type that listeners subscribe to, one
 * store callback plus a cache of built results. subscribe accepts a listener only when its guide
 * has a provider. The first subscriber for a type key registers a GuidesCallback with GuideStore,
 * and later subscribers are served from the cache or from the store's stored result. Data reaching
 * onDataLoaded is built by the provider, cached by type key and sent to each listener whose type
 * is equal. When the last listener of a type unsubscribes, its cache entry and its store callback
 * are dropped.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

public class GuidesManager implements GuidesResultProvider {

	private ConcurrentHashMap guideById;

	private ConcurrentHashMap resultsByKey;

	/**
	 * Maps a data type key to the GuidesCallback registered with the store. If a key is present,
	 * the store is already being listened to for that type.
	 */
	private ConcurrentHashMap pendingByKey;

	/**
	 * Holds every GuidesResultListener, whatever its data type. Delivery and cleanup pick
	 * listeners by comparing getDataType with equals.
	 */
	private EventListenerList listeners;

	public GuidesManager() {
		initMaps();
	}

	private void initMaps() {
		guideById = new ConcurrentHashMap();
		resultsByKey = new ConcurrentHashMap();
		pendingByKey = new ConcurrentHashMap();
		listeners = new EventListenerList();
	}

	public void registerGuide(GuideProvider provider) {
		String guideID = provider.getGuideID();
		synchronized (guideById) {
			guideById.put(guideID, provider);
		}
	}

	public void unregisterGuide(String guideID) {
		synchronized (guideById) {
			guideById.remove(guideID);
		}
	}

	public GuideProvider findGuide(String guideID) {
		synchronized (guideById) {
			return (GuideProvider) guideById.get(guideID);
		}
	}

	// =========================== 核心功能 ===========================

	public void subscribe(GuidesResultListener listener) {
		if (listener == null) {
			return;
		}

		GuidesDataType type = listener.getDataType();
		String guideID = type.getGuidesParam().getGuideID();
		boolean registered = false;
		synchronized (guideById) {
			registered = guideById.containsKey(guideID);
		}
		if (!registered) {
			return;
		}

		// A listener already registered stops here; a new one goes on to the cache and load steps.
		if (!EventListenerUtil.addListener(listener,
				GuidesResultListener.class, listeners)) {
			return;
		}

		// If the key is already pending, another listener has set up the store callback. The new
		// listener is then fed from the cache, or, when nothing is cached yet, from the store's
		// stored result, which onDataLoaded caches and delivers to every listener of the type,
		// this one included.
		if (pendingByKey.containsKey(type.getGuidesDataTypeKey())) {
			if (!hasCachedResults(type)) {
				GuidesData cached = GuideStore.getInstance().getResult(type);
				onDataLoaded(type, cached);
			} else {
				GuideResult[] results = getResults(type);
				listener.onResultsChanged(results);
			}
		} else {
			// For the first listener of this key, the callback is recorded before it is added to
			// the store, so later subscribers take the branch above. Results then come in through
			// onDataLoaded when the store reports data.
			GuidesCallback callback = new GuidesCallback(this, type);
			pendingByKey.put(type.getGuidesDataTypeKey(), callback);
			try {
				GuideStore.getInstance().addListener(callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null for null data, or when no provider is registered for its guide.
	 */
	private GuideResult[] buildResults(GuidesData data) {
		if (data == null) {
			return null;
		}

		GuideProvider provider = null;
		synchronized (guideById) {
			provider = (GuideProvider) guideById.get(data.getParam()
					.getGuideID());
		}

		if (provider == null) {
			return null;
		}
		return provider.buildResults(data);
	}

	private boolean hasCachedResults(GuidesDataType type) {
		String key = type.getGuidesDataTypeKey();
		synchronized (resultsByKey) {
			return resultsByKey.containsKey(key);
		}
	}

	@Override
	public GuideResult[] getResults(GuidesDataType type) {
		String key = type.getGuidesDataTypeKey();
		synchronized (resultsByKey) {
			return (GuideResult[]) resultsByKey.get(key);
		}
	}

	public void unsubscribe(GuidesResultListener listener) {
		if (listener == null) {
			return;
		}

		if (!EventListenerUtil.containsListener(listener,
				GuidesResultListener.class, listeners)) {
			return;
		}

		EventListenerUtil.removeListener(listener, GuidesResultListener.class,
				listeners);

		// Cleanup runs only after the last listener with an equal data type is gone. It releases
		// that key's cached results and its store callback.
		GuidesDataType type = listener.getDataType();
		if (!hasListeners(type)) {
			String key = type.getGuidesDataTypeKey();
			synchronized (resultsByKey) {
				resultsByKey.remove(key);
			}
			GuidesDataChangeListener callback = (GuidesDataChangeListener) pendingByKey
					.remove(key);
			GuideStore.getInstance().removeListener(callback);
		}
	}

	private boolean hasListeners(GuidesDataType type) {
		if (type == null) {
			return false;
		}

		GuidesResultListener[] arr = listeners
				.getListeners(GuidesResultListener.class);
		for (GuidesResultListener l : arr) {
			if (type.equals(l.getDataType())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Called by GuidesCallback and by subscribe. Null data is ignored, and when no provider builds
	 * results, the cache and the listeners are left unchanged.
	 */
	void onDataLoaded(GuidesDataType type, GuidesData data) {
		if (data == null) {
			return;
		}

		GuideResult[] results = buildResults(data);
		if (results != null) {
			String key = type.getGuidesDataTypeKey();
			synchronized (resultsByKey) {
				resultsByKey.put(key, results);
			}
			// Listeners are notified after the cache is updated, so a callback that calls
			// getResults sees the new array.
			notifyListeners(type, results);
		}
	}

	private void notifyListeners(GuidesDataType type, GuideResult[] results) {
		if (type == null) {
			return;
		}

		GuidesResultListener[] arr = listeners
				.getListeners(GuidesResultListener.class);
		for (GuidesResultListener listener : arr) {
			if (type.equals(listener.getDataType())) {
				try {
					listener.onResultsChanged(results);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 清空所有数据
	 */
	public void clearAll() {
		// Store callbacks are removed first, then the listeners, cached results, providers and
		// pending keys are cleared. Registered guides must be added again before a new subscribe
		// succeeds.
		for (GuidesCallback l : (Collection<GuidesCallback>) pendingByKey
				.values()) {
			GuideStore.getInstance().removeListener(l);
		}
		EventListenerUtil.removeAllListeners(GuidesResultListener.class,
				listeners);
		synchronized (resultsByKey) {
			resultsByKey.clear();
		}
		synchronized (guideById) {
			guideById.clear();
		}
		synchronized (pendingByKey) {
			pendingByKey.clear();
		}
	}

	@Override
	public boolean isLoading() {
		return false;
	}
}
