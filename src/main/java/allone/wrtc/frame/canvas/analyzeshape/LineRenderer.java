/*
 * Renders each line-width choice as an icon of that stroke width, framed gray when selected and
 * light gray otherwise.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class LineRenderer extends JLabel implements ListCellRenderer 
{
	/**
	 * One icon shared by every renderer; each call resets its width just before the cell is
	 * painted.
	 */
	private static LineWidthIcon icon = new LineWidthIcon();

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
	{
		Integer mywidth = (Integer) value;
		icon.setStrokeWidth(mywidth.intValue());
		setIcon(icon);
		if (isSelected) {
			setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		} else {
			setBorder(BorderFactory.createLineBorder(Color.lightGray, 1));
		}

		return this;
	}
}
