package allone.ex01.client.frame.message;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.TimeUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

/**
 * Shows a message row: the read or unread icon, the time and the title. Rows alternate their
 * background like the other client tables.
 */
public class MessageTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
		if (!isSelected) {
			label.setBackground((row % 2 == 0) ? ClientColor.Color_TableCell_bg1
					: ClientColor.Color_TableCell_bg2);
			label.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		}
		// The component is reused for every cell, so icon, font and alignment are reset each call.
		label.setFont(ClientFont.Font_DefaultTableCellRenderer);
		label.setIcon(null);
		label.setHorizontalAlignment(JLabel.CENTER);
		String text = "";
		if (value instanceof MessageToAccount) {
			MessageToAccount msg = (MessageToAccount) value;
			switch (table.convertColumnIndexToModel(column)) {
			case 0:
				label.setIcon(IconImageFactory.getImageIcon(msg.getIsRead() == 1
						? ClientImage.Icon_MessageStatus_Read
						: ClientImage.Icon_MessageStatus_Unread));
				break;
			case 1:
				text = msg.getTime() == null ? "" : TimeUtil.formatToDBTime(msg.getTime());
				break;
			case 2:
				text = msg.getTitle() == null ? "" : msg.getTitle();
				label.setHorizontalAlignment(JLabel.LEFT);
				break;
			default:
				break;
			}
		}
		label.setText(text);
		return label;
	}
}
