package allone.wrtc.frame.canvas.doc;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of the doc managers of the chart containers, by key.
 */
public class DocRegistry {
	private static final DocRegistry instance = new DocRegistry();

	private final ConcurrentHashMap managers = new ConcurrentHashMap();

	private DocRegistry() {
	}

	public static DocRegistry getInstance() {
		return instance;
	}

	public Object get(String key) {
		return managers.get(key);
	}

	public void put(String key, Object manager) {
		managers.put(key, manager);
	}
}
