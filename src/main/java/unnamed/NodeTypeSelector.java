package unnamed;

import org.dom4j.Node;

public class NodeTypeSelector implements NodeSelector {

	/**
	 * Implements matching on {@link Attr} nodes.
	 */
	public static final NodeTypeSelector ATTRIBUTE_NODE = new NodeTypeSelector(
			(short) 2);

	/** Implements matching on {@link Comment} nodes. */
	public static final NodeTypeSelector COMMENT_NODE = new NodeTypeSelector(
			(short) 8);

	/**
	 * Implements matching on {@link Document} nodes.
	 */
	public static final NodeTypeSelector DOCUMENT_NODE = new NodeTypeSelector(
			(short) 9);

	/**
	 * Implements matching on {@link Element} nodes.
	 */
	public static final NodeTypeSelector ELEMENT_NODE = new NodeTypeSelector(
			(short) 1);

	/**
	 * Implements matching on {@link ProcessingInstruction} nodes.
	 */
	public static final NodeTypeSelector PROCESSING_INSTRUCTION_NODE = new NodeTypeSelector(
			(short) 7);

	/** Implements matching on {@link Text} nodes. */
	public static final NodeTypeSelector TEXT_NODE = new NodeTypeSelector(
			(short) 3);

	public NodeTypeSelector(short type) {
		this.nodeType = type;
	}

	private short nodeType;

	public boolean matches(Node node) {
		return node.getNodeType() == this.nodeType;
	}

	public double getWeight() {
		return 0.5;
	}

	public NodeSelector[] getChildren() {
		return null;
	}

	public short getNodeType() {
		return this.nodeType;
	}

	public String getSelectorName() {
		return null;
	}

}
