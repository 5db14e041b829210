/*
 * Moves a window so its centre matches the centre of a reference area, then makes it visible. The
 * reference is the parent's bounds when it has positive width; otherwise the full screen from the
 * window's toolkit is used. centerOnParent takes the window's container parent, while
 * centerOnWindow takes an explicit window.
 */
package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

public class WindowCenter {
	public static void centerOnParent(Window window) {
		Container parent = window.getParent();
		Rectangle bounds = window.getBounds();
		Rectangle parentBounds = null;

		if (parent != null && parent.getWidth() > 0) {
			parentBounds = parent.getBounds();
		} else {
			Toolkit toolkit = window.getToolkit();
			Dimension ds = toolkit.getScreenSize();
			parentBounds = new Rectangle(0, 0, ds.width, ds.height);
		}

		// For example, reference bounds (100,100,800,600) have centre (500,400), so a 200×100
		// window goes to (400,350). A window not yet sized is 0×0, so its corner lands on that
		// centre.
		window.setLocation(
				(int) (parentBounds.getCenterX() - bounds.width / 2),
				(int) (parentBounds.getCenterY() - bounds.height / 2));

		window.setVisible(true);
	}

	public static void centerOnWindow(final Window childWindow,
			final Window parent) {
		Rectangle bounds = childWindow.getBounds();
		Rectangle parentBounds = null;

		if (parent != null && parent.getWidth() > 0) {
			parentBounds = parent.getBounds();
		} else {
			Toolkit toolkit = childWindow.getToolkit();
			Dimension ds = toolkit.getScreenSize();
			parentBounds = new Rectangle(0, 0, ds.width, ds.height);
		}

		childWindow.setLocation(
				(int) (parentBounds.getCenterX() - bounds.width / 2),
				(int) (parentBounds.getCenterY() - bounds.height / 2));

		childWindow.setVisible(true);
	}
}
