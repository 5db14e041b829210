/*
 * Narrows ButtonItem to menu items, whose shown and bound value stay the same object.
 */
package allone.component.ui.menu;

import allone.component.ui.button.ButtonItem;

import javax.swing.JMenuItem;

/**
 * 摘要：菜单按钮项
 */
public abstract class MenuButtonItem extends ButtonItem {

	protected MenuButtonItem(JMenuItem button, Object value) {
		super(button, value);
	}
}
