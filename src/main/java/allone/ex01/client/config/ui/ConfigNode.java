/*
 * Base for configuration tree nodes that keeps children keyed by their id, in insertion order.
 * toXml builds this node through createNode and then appends the XML of each child. fromXml
 * applies this node's own attributes through applySelf, then passes each XML sub node whose id
 * matches a registered child to that child. reload looks up this node's key in the shared
 * UserSettingStore and applies the node it finds.
 */
package allone.ex01.client.config.ui;

import allone.xml.parser.XMLNode;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class ConfigNode implements ConfigItem {

	protected ConfigItem parent;
	private Set childIds = new LinkedHashSet();
	private Map children = new LinkedHashMap();

	public final XMLNode toXml() {
		XMLNode n = createNode();
		if (!isLeaf()) {
			ConfigItem[] all = getChildren();
			if (all != null) {
				for (ConfigItem ci : all) {
					XMLNode node = ci.toXml();
					n.addSubNode(node);
				}
			}
		}
		return n;

	}

	protected abstract XMLNode createNode();

	public ConfigItem getRoot() {
		return UserSettingStore.getInstance();
	}

	public boolean isRoot() {
		return getParent() == null;
	}

	void setParent(ConfigItem parent) {
		this.parent = parent;
	}

	public ConfigItem getParent() {
		return this.parent;
	}

	public boolean isLeaf() {
		return childIds.size() == 0;
	}

	public ConfigItem[] getChildren() {
		return (ConfigItem[]) children.values().toArray(new ConfigItem[] {});
	}

	public final boolean addChild(ConfigItem item) {
		String key = item.getKey();
		// Children are keyed by getKey, so an item whose key is already present is neither stored
		// nor re-parented, and the call returns false.
		if (childIds.add(key)) {
			if (item instanceof ConfigNode) {
				((ConfigNode) item).setParent(this);
			}
			this.children.put(item.getKey(), item);
			return true;
		}
		return false;
	}

	public boolean removeChild(ConfigItem item) {
		return removeChildById(item.getKey());
	}

	public boolean removeChildById(String key) {
		if (childIds.remove(key)) {
			this.children.remove(key);
			return true;
		}
		return false;
	}

	public boolean reload() {
		XMLNode node = UserSettingStore.getInstance().findNode(getKey());
		if (node != null) {
			return fromXml(node);
		}
		return false;
	}

	public final boolean fromXml(XMLNode node) {
		// The non-short-circuit & makes applyChildren run even when applySelf returns false; the
		// result is true only if both are true.
		return applySelf(node) & applyChildren(node);
	}

	public abstract boolean applySelf(XMLNode node);

	protected boolean applyChildren(XMLNode node) {
		int cnt = node.getSubNodeSize();
		boolean ret = true;

		for (int i = 0; i < cnt; i++) {
			XMLNode n = node.getSubNode(i);
			// Sub nodes that have no id, or whose id matches no child, are skipped and leave the
			// result unchanged.
			if (n.containsPro(KEY_ID)) {

				String id = n.getPro(KEY_ID);
				ConfigItem item = (ConfigItem) this.children.get(id);
				if (item != null) {
					boolean b = item.fromXml(n);
					ret = ret & b;
				}
			}
		}

		return ret;

	}

}
