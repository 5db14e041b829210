/*
 * Event carrying the BasicButtonItem that fired it; getBindValue and isSelected read from that
 * source each time they are called, not from values saved when the event was created.
 */
package allone.component.ui.button.evt;

import allone.component.ui.button.BasicButtonItem;

import java.util.EventObject;

/**
 * 摘要：按钮事件对象
 */
public class BasicButtonItemEvt extends EventObject {

	private static final long serialVersionUID = -9055036491407636550L;

	public BasicButtonItemEvt(BasicButtonItem button) {
		super(button);
	}
	
	/**
	 * 摘要：获取绑定值
	 */
	public final Object getBindValue() {
		return this.getSource().getBindValue();
	}
        
    /**
     * 摘要：获取事件源
     */
    @Override
    public BasicButtonItem getSource() {
        return (BasicButtonItem)super.getSource();
    }

	/**
	 * 摘要：是否选中
	 */
	public final boolean isSelected() {
		return this.getSource().isSelected();
	}

}
