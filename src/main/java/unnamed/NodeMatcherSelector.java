/*
 * Adapts a dom4j NodeFilter to NodeSelector: matching goes to the filter, with a fixed weight of
 * 0.5, no children, node type 0 and no name.
 */
package unnamed;

import org.dom4j.Node;

public class NodeMatcherSelector implements NodeSelector {
	private org.dom4j.NodeFilter matcher;

	public NodeMatcherSelector( org.dom4j.NodeFilter matcher) {
		this.matcher = matcher;
	} 

	public boolean matches(Node node) {
		return this.matcher.matches(node);
	}

	public double getWeight() {
		return 0.5;
	}

	public NodeSelector[] getChildren() {
		return null;
	}

	public short getNodeType() {
		return 0;
	}

	public String getSelectorName() {
		return null;
	}
	
}
