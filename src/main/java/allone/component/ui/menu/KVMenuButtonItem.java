/*
 * Narrows KVButtonItem to menu items. An exact JMenuItem reports clicks, while its subclasses
 * report selection changes.
 */
package allone.component.ui.menu;

import allone.component.ui.button.KVButtonItem;

import javax.swing.JMenuItem;

/**
 * 摘要：k-v菜单按钮项
 */
public abstract class KVMenuButtonItem extends KVButtonItem {

	protected KVMenuButtonItem(JMenuItem button, Object key, Object value) {
		super(button, key, value);
	}
}
