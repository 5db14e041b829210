/*
 * Renders header cells by placing this label inside a horizontal gradient panel and returning the
 * panel, so the gradient shows behind the transparent label's text. The panel's border is built
 * from the table's grid colour on first use and cached until updateColor clears it. The caption
 * and font come from the template's columnHeader ColumnInfo for the model column, with
 * Font_TableHeader as the fallback font.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.frame.component.GradientPanel;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.plaf.eclipse.RaisedBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class JasperTableHeaderRenderer extends DefaultTableCellRenderer {
	private Border border;
	private GradientPanel panel = new GradientPanel(SwingConstants.HORIZONTAL);
	private JTable table;
	private JasperTemplate template;

	public JasperTableHeaderRenderer(JasperTemplate template) {
		this.template = template;
		panel.setLayout(new BorderLayout());
		updateColor();

		panel.setFont(ClientFont.Font_TableHeader);
		panel.add(this);

		setOpaque(false);
	}

	public void updateColor() {
		panel.setStartColor(ClientColor.Color_TableHeader_StartColor);
		panel.setEndColor(ClientColor.Color_TableHeader_EndColor);
		panel.setMidColor(ClientColor.Color_TableHeader_MidColor);

		// Dropping the cached border makes the next render rebuild it from the current grid
		// colour.
		border = null;

		setForeground(ClientColor.Color_TableHeader_fg);
	}

	private Border getHeaderCellBorder() {
		if (border == null) {
			// Before the first render no table is known, so no border is made and null is returned
			// without being cached.
			if (table == null) {
				return null;
			}
			border = (new RaisedBorder(table.getGridColor(), table.getGridColor(), table.getGridColor(), table.getGridColor(), new Insets(1, 0, 1, 1)));
		}
		return border;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel comp = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		ColumnComponent header = template.getColumnHeader();

		this.table = table;
		// The grid colour is set before getHeaderCellBorder runs, so a newly built border uses
		// Color_TableGrid.
		this.table.setGridColor(ClientColor.Color_TableGrid);

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		this.panel.setBorder(getHeaderCellBorder());

		ColumnInfo info = header.getColumnInfo(table.convertColumnIndexToModel(column));
		// Appending "" gives a String even when the pattern result is null, which then shows as
		// "null".
		String val = JasperUtil.matchStringPattern(info, null) + "";

		Font font = info.getFont();
		if (font == null) {
			font = ClientFont.Font_TableHeader;
		}

		JEDIUIUtil.updateFont(comp, font);
		this.setHorizontalAlignment(info.getTextAlignment());
		this.setOpaque(false);
		this.setText(val);

		return panel;
	}
}
