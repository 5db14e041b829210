/*
 * Group event restricted to a ListButtonGroup source; it adds nothing beyond the base event.
 */
package allone.component.ui.button.group.evt;

import unnamed.ListButtonGroup;

/**
 * 摘要：列表按钮组事件对象
 */
public class ButtonListGroupEvt extends BasicButtonGroupEvt {

	private static final long serialVersionUID = -667269988146054555L;

	public ButtonListGroupEvt(ListButtonGroup group) {
        super(group);
    }
}
