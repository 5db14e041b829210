/*
 * Combo box offering line widths 1, 2 and 3, painted by LineRenderer.
 */
package allone.wrtc.frame.canvas.doc;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComboBox;

public class RegionLineWidthList extends JComboBox {
	/**
	 * Static, so setColor on one list changes the colour for every instance.
	 */
	static Color color = Color.black;
	
	RegionConfigurPanel panel;

	/**
	 * constructor with no parameter.
	 */
	public RegionLineWidthList() {
		super(new Integer[] { new Integer(1), new Integer(2), new Integer(3) });
		setPreferredSize(new Dimension(80, 30));
		setRenderer(new LineRenderer());
		setBackground(Color.white);
	}
	
	public RegionLineWidthList(RegionConfigurPanel par){
		this();
		panel = par;
	}

	public void setColor(Color color) {
		RegionLineWidthList.color = color;
		repaint();
	}

	public int getLineWidth() {
		return ((Integer) getSelectedItem()).intValue();
	}

	public void setLineWidth(int current) {
		// Scans the three items for the width; a value outside 1 to 3 leaves the selection as it
		// was.
		for (int index = 0; index < 3; index++) {
			if (((Integer) getItemAt(index)).intValue() == current) {
				setSelectedIndex(index);
				return;
			}
		}
	}
}
