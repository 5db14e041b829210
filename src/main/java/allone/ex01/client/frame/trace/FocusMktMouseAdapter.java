package allone.ex01.client.frame.trace;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * 关注Market面板鼠标事件适配器
 * 该类继承自MouseAdapter，用于处理关注Market面板上的鼠标事件，主要是显示弹出菜单
 */
class FocusMktMouseAdapter extends MouseAdapter {
	/**
	 * 所属的关注Market面板实例
	 */
	final FocusMktPanel panel;
	
	/**
	 * 构造函数
	 * @param panel 关注Market面板实例
	 */
	FocusMktMouseAdapter(FocusMktPanel panel) {
		// A new menu is built on every trigger. Its event coordinates are relative to the viewport
		// this adapter listens on, so the menu appears at the click point.
		this.panel = panel;
	}

	/**
	 * 处理鼠标释放事件
	 * <p>
	 * 当检测到弹出菜单触发事件（通常是右键点击）时，显示由面板弹出菜单处理器定制的弹出菜单
	 * </p>
	 * @param event 鼠标事件对象，包含鼠标释放的相关信息
	 */
	@Override
	public void mouseReleased(MouseEvent event) {
		// 检查是否为弹出菜单触发事件（通常是右键点击）
		if (event.isPopupTrigger()) {
			// 创建新的弹出菜单
			JPopupMenu popmenu = new JPopupMenu();
			// 使用弹出菜单处理器定制菜单内容
			panel.popupHandler.customize(popmenu);
			// 在鼠标点击位置显示弹出菜单
			popmenu.show(panel.table.getParent(), event.getX(), event.getY());
		}
	}
}
