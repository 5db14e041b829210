/*
 * Popup customizer for the price table panel that clears the menu and offers only the
 * switch-to-pairs action.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.CommonActionFactory;

import javax.swing.JPopupMenu;

/**
 * 表格中PopUpMenu的工厂
 * 
 */
class PriceTablePanelPopupMenu
	implements PopupMenuCustomizer2
{
	
	final PriceTablePanel			panel;
	
	/**
	 * 构造函数
	 * 
	 * @param panel
	 *            面板
	 */
	PriceTablePanelPopupMenu(PriceTablePanel panel)
	{
		super();
		this.panel = panel;
	}
	
	/**
	 * 修改右键菜单
	 */
	public void customize(JPopupMenu popupMenu)
	{
		// Clearing first stops the item from being added again when a menu is reused.
		popupMenu.removeAll();
		
		popupMenu.add(CommonActionFactory.createPriceSwitchToPairsAction());
	}
	
}
