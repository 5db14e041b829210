/*
 * Draws each line-width entry of a combo box as a LineIcon whose stroke matches the Integer item,
 * framing the selected cell in gray and the others in light gray.
 */
package allone.wrtc.frame.canvas.doc;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class LineRenderer extends JLabel implements ListCellRenderer {
	/**
	 * One icon is shared by every renderer, so its stroke width is set again before each cell is
	 * painted.
	 */
	private static LineIcon icon = new LineIcon();

	public Component getListCellRendererComponent(JList list, 
			  							Object value, 
		  								int index, 
										boolean isSelected, 
										boolean cellHasFocus) {
		int width = ((Integer) value).intValue();
		icon.setStrokeWidth(width);
		setIcon(icon);
		if (isSelected) {
			setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		} else {
			setBorder(BorderFactory.createLineBorder(Color.lightGray, 1));
		}
		return this;
	}
}
