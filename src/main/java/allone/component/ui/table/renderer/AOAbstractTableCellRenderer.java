/*
 * Template for a cell renderer. For each cell it sets the alignment, resets an unselected cell to
 * the app's white, applies the optional background, foreground and font hooks, and then sets the
 * text that the subclass supplies. Subclasses must provide the text and the alignment. The three
 * style hooks return null by default, which leaves the label's current value in place.
 */
package allone.component.ui.table.renderer;

import allone.component.ui.table.AOTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;

import unnamed.AppState;

public abstract class AOAbstractTableCellRenderer extends AOBasicTableCellRenderer {

	private static final long serialVersionUID = 8868228795786713865L;

	@Override
	public Component getTableCellRendererComponentWithID(JLabel c, AOTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column, String columnID) {

		int alignment = getHorizontalAlignment(table, value, row, column, columnID);
		c.setHorizontalAlignment(alignment);
		
		// Unselected cells start from the app's white, so a null background hook leaves white
		// rather than whatever the default renderer chose.
		if (!isSelected) {
			c.setBackground(AppState.whiteColor);
		}
		
		// A null from any of these three hooks means the label keeps what it already has.
		Color bkColor = getCellBkColor(table, value, row, column, columnID);
		Color foreColor = getCellForeColor(table, value, row, column, columnID);
		Font font = getCellFont(table, value, row, column, columnID);

		if (font != null) {
			c.setFont(font);
		}
		
		if (bkColor != null) {
			c.setBackground(bkColor);
		}

		if (foreColor != null) {
			c.setForeground(foreColor);
		}

		String text = getCellText(table, value, row, column, columnID);
		c.setText(text);

		return c;
	}

	public abstract String getCellText(AOTable table, Object value, int row, int column, String columnID);

	public abstract int getHorizontalAlignment(AOTable table, Object value, int row, int column, String columnID);

	protected Color getCellBkColor(AOTable table, Object value, int row, int column, String columnID) {
		return null;
	}

	protected Color getCellForeColor(AOTable table, Object value, int row, int column, String columnID) {
		return null;
	}

	protected Font getCellFont(AOTable table, Object value, int row, int column, String columnID) {
		return null;
	}
}
