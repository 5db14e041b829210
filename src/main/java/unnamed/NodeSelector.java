package unnamed;

import org.dom4j.Node;

/**
 * Selects the XML nodes that a rule applies to.
 */
public interface NodeSelector {
	public boolean matches(Node node);

	/** Among rules that match, the one of higher weight wins. */
	public double getWeight();

	/** The selectors this one is a union of, or null. */
	public NodeSelector[] getChildren();

	/** The node type it matches (org.w3c.dom numbering), 0 for any. */
	public short getNodeType();

	/** The node name it matches, or null for any. */
	public String getSelectorName();
}
