/*
 * Button item whose bound value and shown value are the same object. Its subclasses label the
 * button with String.valueOf of that value, and changes arrive as ButtonItemEvt.
 */
package allone.component.ui.button;

import allone.component.ui.button.evt.BasicButtonItemEvt;
import allone.component.ui.button.evt.ButtonItemEvt;

import javax.swing.AbstractButton;

/**
 * 摘要：值按钮项，按钮显示所绑定的值
 */
public abstract class ButtonItem extends BasicButtonItem {

	private Object value;

	protected ButtonItem(AbstractButton button, Object value) {
		super(button);
		this.value = value;
	}

	public Object getValue() {
		return this.value;
	}

	@Override
	public Object getBindValue() {
		return this.value;
	}

	@Override
	protected BasicButtonItemEvt createEvent() {
		return new ButtonItemEvt(this);
	}
}
