/*
 * Tree node built by ObjectTreeBuilder and rendered by ObjectDumper2, holding a parent link,
 * children, attributes and a value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

class DumpNode {

	DumpNode parent;

	ArrayList children = new ArrayList();

	HashMap attributes = new HashMap();
	
	Object value;

	String tagName;

	public DumpNode() {

	}

	/**
	 * Joins the ancestors' tag names with dots, so a child dealer under a root Order gives
	 * Order.dealer.
	 */
	public String getPath() {
		String path = "";
		if (parent != null)
			path = parent.getPath() + "." + path;
		if (path.length() > 0)
			return path + tagName;
		else
			return tagName;
	}
	public String getTagName(){
		return tagName;
	}
	public String getValueText(){
		return value.toString();
	}
}
