package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Node;

/**
 * The nodes collected under one key, in the order they came; each one added is passed on to the
 * store's listeners.
 */
public class NodeBucket {
	private XmlNodeStore store;
	private String key;
	private ArrayList nodes = new ArrayList();

	NodeBucket(XmlNodeStore store, String key) {
		this.store = store;
		this.key = key;
	}

	public void add(Node node) {
		nodes.add(node);
		store.fireCollected(key, node);
	}

	public List getNodes() {
		return nodes;
	}
}
