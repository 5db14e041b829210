/*
 * Cell renderer for the news table that stripes unselected rows and shows a FeedItem's publish
 * date or title, chosen by column.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.util.TimeUtil;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.FeedItem;

public class NewsTableCellRenderer extends DefaultTableCellRenderer {

	private Font origFont;

	public NewsTableCellRenderer() {
		origFont = ClientFont.Font_DefaultTableCellRenderer;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel tableCellRenderer = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			// Even rows get bg1 and odd rows bg2; selected rows keep the default selection
			// colours.
			tableCellRenderer.setBackground(row % 2 == 0 ? ClientColor.Color_TableCell_bg1 : ClientColor.Color_TableCell_bg2);
			tableCellRenderer.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		}

		tableCellRenderer.setFont(origFont);
		// Empty text is shown for non-FeedItem values and for any model column other than 0 or 1.
		String DEFAULT = ""; //$NON-NLS-1$
		if (value instanceof FeedItem) {
			// The view column is converted to a model column, so date and title stay correct after
			// columns are moved.
			int realCol = table.convertColumnIndexToModel(column);
			FeedItem data = (FeedItem) value;
			switch (realCol) {
			case 0:
				DEFAULT = TimeUtil.formatToDBTime(data.getPubDate());
				break;
			case 1:
				DEFAULT = data.getTitle();
				break;
			default:
				break;
			}
		}
		tableCellRenderer.setText(DEFAULT);
		return tableCellRenderer;
	}
}
