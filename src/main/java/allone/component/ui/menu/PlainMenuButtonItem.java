/*
 * A plain JMenuItem showing value; each click, not a selection change, fires itemChanged.
 */
package allone.component.ui.menu;

import javax.swing.JMenuItem;

/**
 * 摘要：普通菜单按钮项
 */
public class PlainMenuButtonItem extends MenuButtonItem {

	public PlainMenuButtonItem(Object value) {
		super(new JMenuItem(String.valueOf(value)), value);
	}
}
