/*
 * Static Swing helpers. They build a panel with a label on the west beside one field, or beside a
 * centre and an east component, and place a window centred over its showing owner or otherwise on
 * the screen. The shorter overloads fill in SwingConstants.LEFT alignment and a null font.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SwingLayouts {

	public static JPanel createLabeledPanel(String label, Component field,
			int width) {
		return createLabeledPanel(label, field, width, SwingConstants.LEFT,
				null);
	}

	public static JPanel createLabeledPanel(String label, Component field,
			int width, int align) {
		return createLabeledPanel(label, field, width, align, null);
	}

	public static JPanel createLabeledPanel(String label, Component field,
			int width, int align, Font font) {
		// Gaps of 10 px horizontally between label and field and 2 px vertically.
		JPanel pnl = new JPanel(new BorderLayout(10, 2));
		JLabel l = new JLabel(label, align);
		if (font != null) {
			l.setFont(font);
		}
		if (width > 0) {
			// A new label has not been laid out yet, so getHeight gives 0; in the WEST slot
			// BorderLayout stretches the height and uses only this width, and a width of 0 or less
			// keeps the natural size.
			l.setPreferredSize(new Dimension(width, l.getHeight()));
		}
		pnl.add(l, BorderLayout.WEST);
		// With no constraint the field goes into BorderLayout.CENTER and takes the remaining
		// width.
		pnl.add(field);
		return pnl;
	}

	public static void centerWindow(Window w1) {
		Window w = w1;
		Window parent = w.getOwner();
		// An owner that is not showing is ignored, and the screen is used instead.
		if (parent != null && parent.isShowing()) {
			Point pp = parent.getLocation();
			Dimension sz = parent.getSize();
			Dimension sz1 = w.getSize();
			// For example, an owner at (100,100) sized 800x600 with a 200x100 window gives
			// (400,350); a window larger than its owner lands above and left of it.
			w.setLocation(pp.x + (sz.width - sz1.width) / 2,
					pp.y + (sz.height - sz1.height) / 2);
		} else {
			Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension sz1 = w.getSize();
			w.setLocation((sz.width - sz1.width) / 2,
					(sz.height - sz1.height) / 2);
		}
	}

	public static JPanel createThreePartPanel(String label, Component left, Component right, int width, int align){
		return createThreePartPanel(label, left, right, width, align, null);
	}
	public static JPanel createThreePartPanel(String label, Component left, Component right, int width, int align, Font font){
		// The gaps here are wider than in the two-part panel: 20 px horizontally and 5 px
		// vertically.
		JPanel pnl = new JPanel(new BorderLayout(20, 5));
		JLabel l = new JLabel(label, align);
		if (font != null) {
			l.setFont(font);
		}
		if (width > 0) {
			l.setPreferredSize(new Dimension(width, l.getHeight()));  
		}
		pnl.add(l, BorderLayout.WEST);
		pnl.add(left, BorderLayout.CENTER);
		pnl.add(right, BorderLayout.EAST);
		return pnl;
	}
}
