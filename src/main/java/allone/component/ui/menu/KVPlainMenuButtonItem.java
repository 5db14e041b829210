/*
 * A plain JMenuItem, so each click fires itemChanged; it shows value and binds key.
 */
package allone.component.ui.menu;

import javax.swing.JMenuItem;

/**
 * 摘要：k-v普通菜单按钮项
 */
public class KVPlainMenuButtonItem extends KVMenuButtonItem {

	public KVPlainMenuButtonItem(Object key, Object value) {
		super(new JMenuItem(String.valueOf(value)), key, value);
	}
}
