/*
 * Fixed 60x12 icon that draws one black horizontal line through its vertical middle, using the
 * width set by setStrokeWidth.
 */
package allone.wrtc.frame.canvas.doc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * A horizontal line of the chosen stroke width, shown in the line width lists.
 */
public class LineIcon implements Icon {
	private int strokeWidth = 1;

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int getIconWidth() {
		return 60;
	}

	public int getIconHeight() {
		return 12;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy keeps the colour and stroke changes out of the caller's Graphics, and
		// finally disposes of the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setColor(Color.BLACK);
			g2.setStroke(new BasicStroke(strokeWidth));
			// The line is inset 4 pixels at each end and sits at y + 6.
			g2.drawLine(x + 4, y + getIconHeight() / 2, x + getIconWidth() - 4, y + getIconHeight() / 2);
		} finally {
			g2.dispose();
		}
	}
}
