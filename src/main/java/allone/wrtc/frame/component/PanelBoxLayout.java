/*
 * Sizes and places a panel's visible children in one row or one column. preferredLayoutSize adds
 * up the preferred lengths plus the gaps along the axis and takes the largest size across it.
 * layoutContainer places each child at its preferred length and stretches it to the inner size
 * across the axis.
 */
package allone.wrtc.frame.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Lays the components of a panel out in one row (axis 0) or one column (axis 1), each at its
 * preferred length, with gap pixels between them; they fill the panel across the axis.
 */
public class PanelBoxLayout implements LayoutManager {
	private final JPanel panel;
	/**
	 * A value of 0 gives a row; any other value gives a column.
	 */
	private final int axis;
	private final int gap;

	public PanelBoxLayout(JPanel panel, int axis) {
		this(panel, axis, 0);
	}

	public PanelBoxLayout(JPanel panel, int axis, int gap) {
		this.panel = panel;
		this.axis = axis;
		this.gap = gap;
	}

	/**
	 * Children are read from the parent at every layout pass, so no per-component bookkeeping is
	 * needed here.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		int along = 0, across = 0, n = 0;
		for (Component c : parent.getComponents()) {
			// Hidden children take neither space nor a gap.
			if (!c.isVisible())
				continue;
			Dimension d = c.getPreferredSize();
			along += axis == 0 ? d.width : d.height;
			across = Math.max(across, axis == 0 ? d.height : d.width);
			n++;
		}
		// Gaps come only between children; for example, widths 50, 60 and 70 with a gap of 4 give
		// 180 + 2 * 4 = 188.
		along += Math.max(0, n - 1) * gap;
		return axis == 0 ? new Dimension(along + in.left + in.right, across + in.top + in.bottom)
				: new Dimension(across + in.left + in.right, along + in.top + in.bottom);
	}

	/**
	 * The minimum size is reported as the same as the preferred size.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int x = in.left, y = in.top;
		// This is the space inside the insets, and each child is stretched to fill it across the
		// axis.
		int width = parent.getWidth() - in.left - in.right;
		int height = parent.getHeight() - in.top - in.bottom;
		for (Component c : parent.getComponents()) {
			if (!c.isVisible())
				continue;
			Dimension d = c.getPreferredSize();
			if (axis == 0) {
				// Lengths along the axis are never scaled, so children that run past the panel's
				// end are placed beyond its edge.
				c.setBounds(x, y, d.width, height);
				x += d.width + gap;
			} else {
				c.setBounds(x, y, width, d.height);
				y += d.height + gap;
			}
		}
	}
}
