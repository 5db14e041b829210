/*
 * Registers the trade panel with ClickTradeManager when the panel gains an ancestor, and
 * unregisters it when the panel is removed. The panel therefore receives click-trade callbacks
 * only while it is attached, and each attach also resets its trade-units spinner.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.ClickTradeManager;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class TradePanelAncestorListener implements AncestorListener {
	final TradePanel panel;
	TradePanelAncestorListener(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void ancestorAdded(final AncestorEvent event) {
		// 面板被添加时,向管理器注册自身,重新设置数值
		ClickTradeManager.getInstance().addListener(this.panel);
		this.panel.resetTradeUnitsSpinnerValue();
	}
	@Override
	public void ancestorMoved(final AncestorEvent event) {}
	@Override
	public void ancestorRemoved(final AncestorEvent event) {
		// 面板被删除时,向管理器取消注册自身
		ClickTradeManager.getInstance().removeListener(this.panel);
	}
}
