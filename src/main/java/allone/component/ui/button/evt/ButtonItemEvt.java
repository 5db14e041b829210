/*
 * Event for a ButtonItem source; it narrows getSource to ButtonItem so listeners can use
 * ButtonItem methods without casting.
 */
package allone.component.ui.button.evt;

import allone.component.ui.button.ButtonItem;

/**
 * 摘要：按钮事件对象
 */
public class ButtonItemEvt extends BasicButtonItemEvt {

	private static final long serialVersionUID = -4563542608656526505L;

	public ButtonItemEvt(ButtonItem button) {
        super(button);
    }
	
	/**
	 * 摘要：获取按钮源
	 */
	@Override
	public ButtonItem getSource() {
		return (ButtonItem)super.getSource();
	}
}
