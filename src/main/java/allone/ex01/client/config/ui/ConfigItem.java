/*
 * Defines a tree of configuration items, each with a key and a version, linked to a parent, a root
 * and children, and converted to and from XML nodes.
 */
package allone.ex01.client.config.ui;

import allone.xml.parser.XMLNode;

public interface ConfigItem extends ConfigKeys {
	public ConfigItem getRoot();

	public int getVersion();

	public boolean isRoot();

	public boolean isLeaf();

	public ConfigItem[] getChildren();

	public boolean addChild(ConfigItem item);

	public boolean removeChild(ConfigItem child);

	public boolean removeChildById(String key);

	public ConfigItem getParent();

	public XMLNode toXml();

	public boolean fromXml(XMLNode node);

	public String getKey();
}
