/*
 * A cell editor that holds no editing state; its value is always null.
 */
package allone.ex01.client.frame.pricewarning;

import javax.swing.AbstractCellEditor;

public class PriceWarningTableCellEditor extends AbstractCellEditor {

	@Override
	public Object getCellEditorValue() {
		return null;
	}

}
