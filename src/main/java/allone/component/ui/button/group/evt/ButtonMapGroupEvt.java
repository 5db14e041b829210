/*
 * Group event restricted to a MapButtonGroup source; getSource still returns it typed as
 * AbstractButtonGroup.
 */
package allone.component.ui.button.group.evt;

import unnamed.MapButtonGroup;

/**
 * 摘要：映射按钮组事件对象
 */
public class ButtonMapGroupEvt extends BasicButtonGroupEvt {

	private static final long serialVersionUID = 250804889022631347L;

	public ButtonMapGroupEvt(MapButtonGroup group) {
        super(group);
    }
}
