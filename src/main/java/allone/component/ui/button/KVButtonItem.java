/*
 * Button item that shows one object but binds another. getBindValue returns the key, not the
 * displayed value, and changes are reported as KVButtonItemEvt.
 */
package allone.component.ui.button;

import allone.component.ui.button.evt.BasicButtonItemEvt;
import allone.component.ui.button.evt.KVButtonItemEvt;

import javax.swing.AbstractButton;

/**
 * 摘要：k-v按钮项，按钮显示值，绑定键
 */
public abstract class KVButtonItem extends BasicButtonItem {

	private Object key;

	private Object value;

	protected KVButtonItem(AbstractButton button, Object key, Object value) {
		super(button);
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return this.key;
	}

	public Object getValue() {
		return this.value;
	}

	@Override
	public Object getBindValue() {
		return this.key;
	}

	@Override
	protected BasicButtonItemEvt createEvent() {
		return new KVButtonItemEvt(this);
	}
}
