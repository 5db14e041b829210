/*
 * A combo box offering line widths 1, 2 and 3, drawn by LineRenderer, read and set by numeric
 * width.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComboBox;

public class LineWidthList extends JComboBox 
{
	/**
	 * Static, so setColor on any instance changes it for all of them.
	 */
	static Color color = Color.black;
	ShapeProPanel panel;

	public LineWidthList() {
		super(new Integer[]{ new Integer(1), new Integer(2), new Integer(3) });
		setPreferredSize(new Dimension(80, 30));
		setRenderer(new LineRenderer());
		setBackground(Color.white);
	}

	public LineWidthList(ShapeProPanel panel) {
		this();
		this.panel = panel;
	}

	public void setColor(Color c) {
		color = c;
		repaint();
	}

	public int getLineWidth() {
		return ((Integer) getSelectedItem()).intValue();
	}

	/**
	 * A width not among the three choices leaves the selection as it was.
	 */
	public void setLineWidth(int width) {
		for (int i = 0; i < 3; i++)
			if (((Integer) getItemAt(i)).intValue() == width) {
				setSelectedIndex(i);
				break;
			}
	}
}
