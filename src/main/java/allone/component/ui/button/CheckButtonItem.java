/*
 * Check box labelled with String.valueOf(value), so a null value shows "null".
 */
package allone.component.ui.button;

import javax.swing.JCheckBox;

/**
 * 摘要：复选按钮项
 */
public class CheckButtonItem extends ButtonItem {

	public CheckButtonItem(Object value) {
		super(new JCheckBox(String.valueOf(value)), value);
	}
}
