package unnamed;

import org.dom4j.Node;

/**
 * Told of each node an XmlNodeCollector collects, with the key it is collected under.
 */
public interface NodeListener {
	public void nodeCollected(String key, Node node);
}
