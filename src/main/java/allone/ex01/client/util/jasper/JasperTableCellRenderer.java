/*
 * Renders body cells of a template-driven table. Unselected rows get alternating stripe colours,
 * and then the detail ColumnInfo for the cell's model column sets the alignment, font and text.
 * Summary rows take their alignment, font and text from the column's SummaryInfo instead;
 * JasperTableModel serves these rows as a SummaryNode after the last bean.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class JasperTableCellRenderer extends DefaultTableCellRenderer implements JasperRenderable {
	private JasperTemplate template;

	public JasperTableCellRenderer(JasperTemplate template) {
		this.template = template;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
		JLabel comp = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, colIndex);
		if (!isSelected) {
			// Even rows get bg1 and odd rows get bg2, so row 0 gets bg1 and row 3 gets bg2.
			// Selected rows keep the selection colours that super set.
			comp.setBackground((rowIndex % 2 == 0) ? ClientColor.Color_TableCell_bg1 : ClientColor.Color_TableCell_bg2);
			comp.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		}
		comp.setHorizontalAlignment(SwingConstants.CENTER);

		// Metadata is indexed by model column, so a column the user drags to another position in
		// the view keeps its own format.
		int tableColIndex = table.convertColumnIndexToModel(colIndex);
		ColumnInfo info = template.getDetail().getColumnInfo(tableColIndex);

		if (info != null) {
			comp.setHorizontalAlignment(info.getTextAlignment());

			String txt = convertValueToString(value, tableColIndex);
			if (value instanceof SummaryNode) {
				SummaryInfo sInfo = info.getSummaryInfo();
				if (sInfo != null) {
					comp.setHorizontalAlignment(sInfo.getTextAlignment());
					JEDIUIUtil.updateFont(comp, sInfo.getFont());
				}
			}else{
				comp.setHorizontalAlignment(info.getTextAlignment());
				JEDIUIUtil.updateFont(comp, info.getFont());
			}

			comp.setText(txt);
		}

		return comp;
	}

	@Override
	public String convertValueToString(Object value, int columnIndex) {
		ColumnInfo info = template.getDetail().getColumnInfo(columnIndex);
		// A summary cell whose column has no SummaryInfo renders as a single space.
		String ret = " ";
		if (value instanceof SummaryNode) {
			SummaryInfo sInfo = info.getSummaryInfo();
			if (sInfo != null) {
				ret = JasperUtil.matchStringPattern(sInfo, (SummaryNode) value);
			}
		} else {
			ret = JasperUtil.parseColumnInfoText(info, value);
		}

		return ret;
	}

}
