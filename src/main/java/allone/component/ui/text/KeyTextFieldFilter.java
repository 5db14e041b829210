package allone.component.ui.text;

import allone.component.ui.document.TextValidator;

/**
 * Accepts a text only when every character is an English letter or a digit.
 */
class KeyTextFieldFilter implements TextValidator {
	final KeyTextField field;

	KeyTextFieldFilter(KeyTextField field) {
		this.field = field;
	}

	@Override
	public boolean validate(String newText) {
		for (int i = 0; i < newText.length(); i++) {
			if (!field.isEnglishOrNum(newText.charAt(i)))
				return false;
		}
		return true;
	}
}
