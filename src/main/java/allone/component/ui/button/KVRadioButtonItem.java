/*
 * Radio button labelled by String.valueOf(value); its bound value is key.
 */
package allone.component.ui.button;

import javax.swing.JRadioButton;

/**
 * 摘要：k-v单选按钮项
 */
public class KVRadioButtonItem extends KVButtonItem {

	public KVRadioButtonItem(Object key, Object value) {
		super(new JRadioButton(String.valueOf(value)), key, value);
	}
}
