/*
 * Check box menu item; as a JMenuItem subclass it reports selection changes, not clicks.
 */
package allone.component.ui.menu;

import javax.swing.JCheckBoxMenuItem;

/**
 * 摘要：复选菜单按钮项
 */
public class CheckMenuButtonItem extends MenuButtonItem {

	public CheckMenuButtonItem(Object value) {
		super(new JCheckBoxMenuItem(String.valueOf(value)), value);
	}
}
