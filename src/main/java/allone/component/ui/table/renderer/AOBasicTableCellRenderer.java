/*
 * Base renderer that accepts only AOTable. The default renderer prepares the JLabel, the column's
 * ID is looked up, and both go to the subclass hook. The result is then shaded for selected and
 * odd rows, and faded when the table is disabled. If the hook throws, the stack trace is printed
 * and the cell gets null.
 */
package allone.component.ui.table.renderer;

import allone.component.ui.table.AOTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.GradientColors;

public abstract class AOBasicTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = -2162323083124827197L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		// Any other JTable type fails here, before the super call, because the column ID lookup
		// needs AOTable.
		if (!(table instanceof AOTable)) {
			throw new RuntimeException("Table type error!");
		}
		// 绘制标签
		JLabel c = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		AOTable aoTable = (AOTable) table;
		Object data = value;
		String cName = aoTable.getColumnID(column);
		try {
			Component comp = getTableCellRendererComponentWithID(c, aoTable, data, isSelected, hasFocus, row, column, cName);
			// Shading runs after the hook so it adjusts the background the subclass picked, and
			// graying runs after that so it also covers the shaded colour.
			differTableRowBackground(comp, row, column, cName, isSelected);
			if (!table.isEnabled()) {
				grayTable(comp);
			}
			return comp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public abstract Component getTableCellRendererComponentWithID(JLabel c, AOTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column, String columnID);

	protected void differTableRowBackground(Component c, int row, int column, String columnID, boolean isSelected) {
		if (c == null) {
			return;
		}
		// Selected cells are shaded with per-channel factors 0.80, 0.90 and 1.00 of their current
		// background. Odd rows (1, 3, 5...) are shaded by 0.95 to stripe the table, and even
		// unselected rows are left unchanged.
		if (isSelected) {
			c.setBackground(GradientColors.shadeRgb(c.getBackground(), 0.80, 0.90, 1.00));
		} else if (row % 2 != 0) {
			Color backColor = c.getBackground();
			if (backColor == null) {
				return;
			}
			c.setBackground(GradientColors.shade(backColor, 0.95));
		}
	}

	/**
	 * Called only for disabled tables; the background is faded by 0.8 and the foreground by 0.5.
	 */
	protected void grayTable(Component c) {
		if (c == null) {
			return;
		}
		Color backColor = c.getBackground();
		Color foreColor = c.getForeground();
		c.setBackground(GradientColors.fade(backColor, 0.8));
		c.setForeground(GradientColors.fade(foreColor, 0.5));
	}
}
