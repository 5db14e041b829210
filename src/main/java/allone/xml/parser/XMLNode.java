package allone.xml.parser;

import unnamed.XmlNode;

/**
 * The element tree node under the names its callers use; the tree itself is unnamed.XmlNode, and
 * XmlDocIO builds its parsed trees from this class, so both sets of names serve the same nodes.
 */
public class XMLNode extends XmlNode {

	public XMLNode() {
		super();
	}

	public void addSubNode(XMLNode node) {
		addChild(node);
	}

	public XMLNode getSubNode(int index) {
		return (XMLNode) getChild(index);
	}

	public int getSubNodeSize() {
		return getChildCount();
	}

	public void setPro(String name, String value) {
		addAttribute(name, value);
	}

	public String getPro(String name) {
		return getAttribute(name);
	}

	public int getProInt(String name) {
		return getIntAttribute(name);
	}

	public long getProLong(String name) {
		return getLongAttribute(name);
	}

	public double getProDouble(String name) {
		return getDoubleAttribute(name);
	}

	public boolean getProBoolean(String name) {
		return getBooleanAttribute(name);
	}

	public boolean containsPro(String name) {
		return hasAttribute(name);
	}

	public String getProName(int index) {
		return getAttributeName(index);
	}

	public int getProSize() {
		return getAttributeCount();
	}

	public String getValue() {
		return getText();
	}

	public void setValue(String value) {
		setText(value);
	}
}
