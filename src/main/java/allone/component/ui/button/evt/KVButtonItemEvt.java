/*
 * Event for a KVButtonItem source; besides the inherited bind value and selection, getKey reads
 * the item's key from the source each time it is called.
 */
package allone.component.ui.button.evt;

import allone.component.ui.button.KVButtonItem;

/**
 * 摘要：k-v按钮事件对象
 */
public class KVButtonItemEvt extends BasicButtonItemEvt {

	private static final long serialVersionUID = -7505804849938030207L;

    public KVButtonItemEvt(KVButtonItem button) {
        super(button);
    }
    
	/**
	 * 摘要：获取按钮源
	 */
	@Override
	public KVButtonItem getSource() {
		return (KVButtonItem)super.getSource();
	}
	
	/**
	 * 摘要：获取绑定键
	 */
	public Object getKey() {
		return this.getSource().getKey();
    }
}
