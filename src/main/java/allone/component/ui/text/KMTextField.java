/*
 * Number entry field. Unless a document is supplied, it installs a constraint document whose
 * number validator allows the configured count of decimal digits. It always attaches its key and
 * focus listeners. getFieldValue strips commas before parsing, and K and M format a value scaled
 * by a thousand or a million.
 */
package allone.component.ui.text;

import allone.component.ui.document.ConstraintDocument;
import allone.component.ui.document.NumberTextValidator;
import allone.component.utils.AONumberUtil;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class KMTextField extends JTextField {

	private static final long serialVersionUID = 1765083961472322576L;

	/**
	 * Decimal places handed to the validator; there is no setter, so the count is fixed after
	 * construction.
	 */
	private int digits = 0;

	public KMTextField() {
		// Defaults are 16 columns and no decimal digits.
		this(null, null, 16, 0);
	}

	public KMTextField(int columns, int digits) {
		this(null, null, columns, digits);
	}

	public KMTextField(Document doc, String text, int columns, int digits) {
		// With a null doc, JTextField creates a plain document that initComponent then replaces,
		// so the initial text is set again on the new document.
		super(doc, text, columns);
		this.digits = digits;
		initComponent(doc, text);
	}

	public KMTextField(int columns) {
		this(columns, 0);
	}

	public int getDigits() {
		return digits;
	}

	/**
	 * The validator is built from digits, so digits must be assigned before this runs. A given
	 * document is kept; without one the number document is installed and takes the initial text.
	 */
	private void initComponent(Document doc, String text) {
		this.addKeyListener(new KMTextFieldKeyAdapter(this));
		this.addFocusListener(new KMTextFieldFocusListener(this));
		if (doc == null) {
			NumberTextValidator validator = new NumberTextValidator(false, digits, Integer.MAX_VALUE);
			this.setDocument(new ConstraintDocument(validator));
			this.setText(text);
		}
	}

	/**
	 * Drops every comma, so "1,234.5" becomes "1234.5". A null input throws.
	 */
	static String getStr(String s) {

		String result = "";
		for (int i = 0; i < s.length(); i++) {

			char c = s.charAt(i);
			if (c == ',')
				continue;
			result = result + c;

		}

		return result;
	}

	public double getFieldValue() {
		try {
			// Text that does not parse, such as "" or "-", yields 0 instead of an exception.
			return Double.parseDouble(getStr(getText().toString()));
		} catch (Exception e) {
		}
		return 0;
	}

	static String K(double d) {
		// Scales thousands to units, so 2.5 is formatted as 2500 with the grouping pattern.
		return AONumberUtil.formatNumber(d * 1000, "#,###.####");
	}

	static String M(double d) {
		return AONumberUtil.formatNumber(1000000 * d, "#,###.####");
	}
}
