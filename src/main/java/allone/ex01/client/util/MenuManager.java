/*
 * Builds Swing menus from the configured MenuStructure tree for a mask. Each level merges its
 * submenus and items, sorts them with OrderIndexComparator and adds them in that order, recursing
 * into submenus. Labels come from ClientLanguageCaptain. Items are backed by actions from
 * ActionManager and are left out when the action is missing, is not a plug-in, or the item type is
 * not checkbox, common or radio.
 */
package allone.ex01.client.util;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.IOrder;
import allone.ex01.client.config.MenuConstant;
import allone.ex01.client.config.MenuItemNode;
import allone.ex01.client.config.MenuStructure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class MenuManager implements MenuConstant {
	public static JMenu constructMenu(String mask) {
		return constructMenu(Configuration.getMenuStructure(mask));
	}
	
	/**
	 * Returns null for a null structure. A submenu whose entries were all dropped is still added
	 * to its parent, left empty.
	 */
	private static JMenu constructMenu(MenuStructure ms) {
		if (ms != null){
			List menu = new ArrayList();
			menu.addAll(ms.getAllMenu());
			menu.addAll(ms.getAllMenuItem());
			Collections.sort(menu,new OrderIndexComparator());
			
			JMenu newMenu = new JMenu(ClientLanguageCaptain.getLangItem(ms.getLabelSymbol()));
			Iterator it = menu.iterator();
			while (it.hasNext()) {
				IOrder obj = (IOrder) it.next();
				if (obj instanceof MenuItemNode) {
					JMenuItem mItem = constructMenuItem((MenuItemNode) obj);
					if (mItem != null)
						newMenu.add(mItem);
				} else if (obj instanceof MenuStructure) {
					JMenu subNewMenu = constructMenu((MenuStructure) obj);
					if (subNewMenu != null)
						newMenu.add(subNewMenu);
				}
			}
			return newMenu;
		}
		return null;
	}

	private static JMenuItem constructMenuItem(MenuItemNode mi) {
		ActionWrapper action = ActionManager.getAction(mi.getActionID());
		if (action == null || !action.isPlugIn()){
			return null;
		}
		String menuItemType = mi.getType();
		JMenuItem menuItem = null;
		// The item type must not be null, because equals is called on it.
		if (menuItemType.equals("checkbox")) {
			menuItem = new JCheckBoxMenuItem(action);
		} else if (menuItemType.equals("common")) {
			menuItem = new JMenuItem(action);
		} else if (menuItemType.equals("radio")) {
			menuItem = new JRadioButtonMenuItem(action);
		}
		String labelSymbol = mi.getLabelSymbol();
		// Without a label symbol, the item keeps the text that the Action supplies through its
		// name.
		if (menuItem != null && labelSymbol != null && labelSymbol.length() > 0) {
			menuItem.setText(ClientLanguageCaptain.getLangItem(labelSymbol));
		}
		return menuItem;
	}
}
