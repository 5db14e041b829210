/*
 * Single-line variant: passes the columns to the base constructor with the default row count, and
 * builds a JTextField from those columns in the factory.
 */
package allone.component.ui.text;

import java.awt.Color;

import javax.swing.JTextField;

public class AOTextFieldTipWrapper extends AOTextComponentTipWrapper {

	private static final long serialVersionUID = -5106605560818522245L;

	public AOTextFieldTipWrapper(String tipText, int columns) {
		this(tipText, AOTextComponentTipWrapper.TIP_COLOR, columns);
	}

	public AOTextFieldTipWrapper(String tipText, Color tipColor, int columns) {
		super(tipText, tipColor, columns);
	}

	@Override
	protected JTextField createTextComponet() {
		return new JTextField(getColumns());
	}
}
