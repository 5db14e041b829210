/*
 * Check box labelled by String.valueOf(value), while getBindValue returns key.
 */
package allone.component.ui.button;

import javax.swing.JCheckBox;

/**
 * 摘要：k-v复选按钮项
 */
public class KVCheckButtonItem extends KVButtonItem {

	public KVCheckButtonItem(Object key, Object value) {
		super(new JCheckBox(String.valueOf(value)), key, value);
	}
}
