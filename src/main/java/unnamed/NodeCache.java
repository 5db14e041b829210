package unnamed;

import java.util.HashMap;

/**
 * The collected nodes of an XmlNodeCollector, one NodeBucket per key (a null key is allowed).
 */
public class NodeCache {
	private HashMap buckets = new HashMap();

	public NodeBucket get(String key) {
		return (NodeBucket) buckets.get(key);
	}

	public void put(String key, NodeBucket bucket) {
		buckets.put(key, bucket);
	}

	public void clear() {
		buckets.clear();
	}
}
