/*
 * Base event whose source is an AbstractButtonGroup; the constructor accepts only that type, so
 * the cast in getSource matches what was passed in.
 */
package allone.component.ui.button.group.evt;

import java.util.EventObject;

import unnamed.AbstractButtonGroup;

/**
 * 摘要：抽象按钮组事件对象
 */
public class BasicButtonGroupEvt extends EventObject {

	private static final long serialVersionUID = -5168783205092448942L;

	public BasicButtonGroupEvt(AbstractButtonGroup group) {
		super(group);
	}
	
	/**
	 * 摘要：获取按钮组源
	 */
	@Override
	public AbstractButtonGroup getSource() {
		return (AbstractButtonGroup)super.getSource();
	}
}
