/*
 * Turns any object into text by first building a DumpNode tree with ObjectTreeBuilder and then
 * walking that tree. toProperties and toPropertiesLimited flatten the tree into dotted-path keys
 * through fillProperties. toXml and toXmlLimited render it as nested tags through appendXml. The
 * Limited variants replace the builder's default depth of 5 and list size of 10 before the tree is
 * built.
 */
package unnamed;

import java.util.Properties;

public class ObjectDumper2 {
	
	/**
	 * 将对象转换为properties格式 <br>
	 * 仅列出public字段/方法 <br>
	 * 将只分解五层，超过五层后，将以“......”作为value来表示  <br>
	 * 如果集合或数组的size大于10，则不分解其下的节点  <br>
	 * 每一个节点都是用自己全路径作为key 如:  <br>
	 *   rest.session.dealer.dealerName  <br>
	 * 每个子节点上有一个node字符串  <br>
	 * 
	 * @param obj
	 * @return
	 */
	public static Properties toProperties(Object obj){
		if(obj == null)
			return new Properties();
		
		// The root tag is the simple class name, so every property key starts with it.
		String rootTag = obj.getClass().getSimpleName();
		DumpNode root = (new ObjectTreeBuilder()).buildNode(obj, rootTag, null,0);
		Properties ppt = new Properties();
		fillProperties(root,ppt);
		return ppt;
	}
	
	/**
	 * 将对象转换为xml格式 <br>
	 * 仅列出public字段/方法 <br>
	 * 将只分解五层，超过五层后，将以“......”作为value来表示  <br>
	 * 如果集合或数组的size大于10，则不分解其下的节点  <br>
	 * 
	 * @param obj
	 * @return
	 */
	public static String toXml(Object obj){
		if(obj == null)
			return "";
		String rootTag = obj.getClass().getSimpleName();
		DumpNode root = (new ObjectTreeBuilder()).buildNode(obj, rootTag, null,0);
		StringBuffer sb = new StringBuffer();
		appendXml(root, sb, 0);
		return sb.toString();
	}
	
	public static Properties toPropertiesLimited(Object obj,int maxDepth,int maxListSize){
		if(obj == null)
			return new Properties();
				
		String rootTag = obj.getClass().getSimpleName();
		ObjectTreeBuilder ontb = new ObjectTreeBuilder();
		ontb.setMaxDepth(maxDepth);
		ontb.setMaxListSize(maxListSize);
		DumpNode root = ontb.buildNode(obj, rootTag, null,0);
		Properties ppt = new Properties();
		fillProperties(root,ppt);
		return ppt;
	}
	
	public static String toXmlLimited(Object obj,int maxDepth,int maxListSize){
		// Unlike toXml, a null object here yields the text null rather than an empty string.
		if(obj == null)
			return "null";
		String rootTag = obj.getClass().getSimpleName();
		ObjectTreeBuilder ontb = new ObjectTreeBuilder();
		ontb.setMaxDepth(maxDepth);
		ontb.setMaxListSize(maxListSize);
		
		DumpNode root = ontb.buildNode(obj, rootTag, null,0);
		
		
		
		StringBuffer sb = new StringBuffer();
		appendXml(root, sb, 0);
		return sb.toString();
	}
	
	/**
	 * Indents each level by one tab per depth. A node with children puts its value on its own
	 * indented line ahead of the child elements. A leaf keeps its value and closing tag on the
	 * same line as the opening tag.
	 */
	private static void appendXml(DumpNode node,StringBuffer sb, int tabCt){
		String tabStr = "";
		for(int i=0;i<tabCt;i++)
			tabStr += "\t";
		sb.append(tabStr);
		sb.append("<");
		sb.append(node.getTagName());
		if(!node.attributes.isEmpty()){
			for(Object key : node.attributes.keySet()){
				sb.append(" " + key);
				sb.append("=\"");
				sb.append(node.attributes.get(key) + "\"");
			}
		}
		sb.append(">");
		if(node.children.size() > 0){
			sb.append("\r\n");
			sb.append(tabStr);
			sb.append("\t");
		}
		sb.append(node.getValueText());
		if(node.children.size() > 0){			
			sb.append("\r\n");
		}
				
		for(int i=0;i<node.children.size();i++)
			appendXml((DumpNode)node.children.get(i), sb,tabCt + 1);
		if(node.children.size() > 0){	
			sb.append(tabStr);
		}
		sb.append("</");
		sb.append(node.getTagName());
		sb.append(">\r\n");
	}
	
	/**
	 * Walks the tree in pre-order. Nodes that share a path, such as list items all tagged node,
	 * overwrite one another, so only the last one's value remains.
	 */
	private static void fillProperties(DumpNode node, Properties props) {
		props.setProperty(node.getPath(), node.getValueText());
		for (int i = 0; i < node.children.size(); i++)
			fillProperties((DumpNode) node.children.get(i), props);
	}
}
