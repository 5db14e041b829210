package allone.ex01.client.frame.trace;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.CommonActionFactory;

import javax.swing.JPopupMenu;

/**
 * 关注Market面板弹出菜单处理器
 * 该类实现了PopupMenuCustomizer2接口，用于定制表格区域右键时的弹出菜单
 */
class PopupMenuHandler implements PopupMenuCustomizer2 {
	/**
	 * 所属的关注Market面板实例
	 */
	final FocusMktPanel panel;
	
	/**
	 * 构造函数
	 * @param panel 关注Market面板实例
	 */
	PopupMenuHandler(FocusMktPanel panel) {
		this.panel = panel;
	}

	/**
	 * 定制弹出菜单内容
	 * <p>
	 * 清空现有菜单并添加一个通用操作
	 * </p>
	 * @param popupMenu 要定制的弹出菜单实例
	 */
	@Override
	public void customize(JPopupMenu popupMenu) {
		// Existing items are dropped, so the menu holds only the switch action.
		popupMenu.removeAll();
		popupMenu.add(CommonActionFactory.createFocusMktSwitchToPairsAction());
	}
}
