package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple XML element tree: each node keeps a name, optional text, attributes in insertion order
 * and a list of children. toXmlString() renders the whole subtree recursively, with attribute
 * values and plain text escaped.
 */
public class XmlNode {

	private String name, text;
	private boolean cdata = false;
	private ArrayList children;
	/**
	 * attributeNames keeps insertion order for output and index access, while attributes gives
	 * lookup by name; addAttribute keeps both in step.
	 */
	private ArrayList attributeNames;
	private HashMap attributes;

	public XmlNode(){
		children = new ArrayList();
		attributeNames = new ArrayList();
		attributes = new HashMap();
	}

	public boolean hasName(){
		return name != null;
	}

	public void addChild(XmlNode node){
		children.add(node);
	}

	/**
	 * A repeated name is refused with false and the first value is kept.
	 */
	public boolean addAttribute(String attrName, String attrValue){
		if(attributes.containsKey(attrName)){
			return false;
		}
		attributeNames.add(attrName);
		attributes.put(attrName, attrValue);
		return true;
	}

	public String getName(){
		return this.name;
	}

	public String getText(){
		return this.text;
	}

	public String getAttributeName(int index){
		return (String)attributeNames.get(index);
	}

	public String getAttribute(String name){
		return (String)attributes.get(name);
	}

	/**
	 * The typed getters parse the stored string, so a missing or malformed attribute throws, e.g.
	 * NumberFormatException for getIntAttribute.
	 */
	public int getIntAttribute(String name){
		return Integer.parseInt(getAttribute(name));
	}

	public long getLongAttribute(String name){
		return Long.parseLong(getAttribute(name));
	}

	public double getDoubleAttribute(String name){
		return Double.parseDouble(getAttribute(name));
	}

	/**
	 * Accepts true in any case with surrounding spaces, such as ' TRUE '; any other value is
	 * false, and a missing attribute throws NullPointerException.
	 */
	public boolean getBooleanAttribute(String name){
		return getAttribute(name).trim().equalsIgnoreCase("true");
	}

	public boolean hasAttribute(String name){
		return attributes.containsKey(name);
	}

	public int getAttributeCount(){
		return attributeNames.size();
	}

	public boolean hasNoText(){
		return text == null;
	}

	public int getChildCount(){
		return children.size();
	}

	public boolean hasNoChildren(){
		return children.isEmpty();
	}

	public XmlNode getChild(int index){
		return (XmlNode)children.get(index);
	}

	public void setName(String name){
		this.name = name;
	}

	/**
	 * Defaults to CDATA output; use the two-argument form for escaped plain text.
	 */
	public void setText(String text){
		setText(text, true);
	}

	public void setText(String text, boolean cdata){
		this.text = text;
		this.cdata = cdata;
	}


	/**
	 * Children follow the start tag, each on its own CRLF-terminated line, then the text; a null
	 * attribute value is written as the word null.
	 */
	public String toXmlString(){
		StringBuffer sb = new StringBuffer();
		sb.append("<");
		sb.append(this.getName());
		for(int i = 0; i < this.getAttributeCount(); i++){
			String name = this.getAttributeName(i);
			String value = this.getAttribute(name);
			sb.append(" ");
			sb.append(name);
			sb.append("=");
			sb.append("\"");
			sb.append(escape(value));
			sb.append("\"");
		}
		sb.append(">");
		sb.append("\r\n");
		for(int i = 0; i < getChildCount(); i++){
			XmlNode child = getChild(i);
			sb.append(child.toXmlString());
			sb.append("\r\n");
		}
		if(this.getText() != null && this.getText().length() > 0){
			if(this.cdata){
				sb.append("<![CDATA[");
				String rest = this.text;
				int p;
				// Any ]]> inside the text would end the section early, so it is split between ]]
				// and >: a]]>b becomes <![CDATA[a]]]]><![CDATA[>b]]>.
				while((p = rest.indexOf("]]>")) >= 0){
					sb.append(rest.substring(0, p + 2));
					sb.append("]]><![CDATA[");
					rest = rest.substring(p + 2);
				}
				sb.append(rest);
				sb.append("]]>");
			}else{
				sb.append(escape(this.text));
			}
		}
		sb.append("</");
		sb.append(this.getName());
		sb.append(">");
		return sb.toString();
	}

	private static String escape(String s){
		if(s == null){
			return s;
		}
		StringBuffer out = new StringBuffer();
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			switch(c){
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

}
