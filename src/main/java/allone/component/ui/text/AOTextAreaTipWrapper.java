/*
 * Text-area variant of the tip wrapper; the base constructor calls createTextComponet to build a
 * JTextArea.
 */
package allone.component.ui.text;

import java.awt.Color;

import javax.swing.JTextArea;

public class AOTextAreaTipWrapper extends AOTextComponentTipWrapper {

	private static final long serialVersionUID = 6325786044304279754L;

	public AOTextAreaTipWrapper(String tipText,	int rows, int columns) {
		this(tipText, AOTextComponentTipWrapper.TIP_COLOR, rows, columns);
	}

	public AOTextAreaTipWrapper(String tipText, Color tipColor, int rows, int columns) {
		super(tipText, tipColor, rows, columns);
	}

	@Override
	protected JTextArea createTextComponet() {
		// getRows and getColumns are valid here because the base constructor assigns them before
		// it calls this factory.
		return new JTextArea(getRows(), getColumns());
	}

}
