package unnamed;

import java.util.ArrayList;

import org.dom4j.Node;

/**
 * Backs an XmlNodeCollector: its NodeCache, filled bucket by bucket, and the listeners told of
 * every node collected.
 */
public class XmlNodeStore {
	private NodeCache cache = new NodeCache();
	private ArrayList listeners = new ArrayList();

	public void addListener(NodeListener listener) {
		listeners.add(listener);
	}

	public void removeListener(NodeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The bucket of key, made on first use.
	 */
	public NodeBucket nodeList(String key) {
		NodeBucket bucket = cache.get(key);
		if (bucket == null) {
			bucket = new NodeBucket(this, key);
			cache.put(key, bucket);
		}
		return bucket;
	}

	public void clear() {
		cache.clear();
	}

	public NodeCache getCache() {
		return cache;
	}

	public void setCache(NodeCache cache) {
		this.cache = cache;
	}

	void fireCollected(String key, Node node) {
		for (int i = 0; i < listeners.size(); i++) {
			((NodeListener) listeners.get(i)).nodeCollected(key, node);
		}
	}
}
