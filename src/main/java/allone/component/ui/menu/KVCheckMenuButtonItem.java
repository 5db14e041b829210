/*
 * Check box menu item showing value and binding key; selection changes fire its events.
 */
package allone.component.ui.menu;

import javax.swing.JCheckBoxMenuItem;

/**
 * 摘要：k-v复选菜单按钮项
 */
public class KVCheckMenuButtonItem extends KVMenuButtonItem {

	public KVCheckMenuButtonItem(Object key, Object value) {
		super(new JCheckBoxMenuItem(String.valueOf(value)), key, value);
	}
}
