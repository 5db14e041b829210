/*
 * Radio button labelled with String.valueOf(value) and bound to that value.
 */
package allone.component.ui.button;

import javax.swing.JRadioButton;

/**
 * 摘要：单选按钮项
 */
public class RadioButtonItem extends ButtonItem {

	public RadioButtonItem(Object value) {
		super(new JRadioButton(String.valueOf(value)), value);
	}
}
