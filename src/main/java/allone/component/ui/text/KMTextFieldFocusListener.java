/*
 * Reformats the field's numeric value each time keyboard focus leaves it, so whatever was typed is
 * replaced by grouped text with up to four decimals; gaining focus does nothing.
 */
package allone.component.ui.text;

import allone.component.utils.AONumberUtil;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * 文本框失去焦点事件处理器
 *
 */
class KMTextFieldFocusListener implements FocusListener {
	final KMTextField textField;

	KMTextFieldFocusListener(KMTextField schedulableField) {
		this.textField = schedulableField;
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		textField.setText(AONumberUtil.formatNumber(textField.getFieldValue(), "#,###.####"));
	}
}
