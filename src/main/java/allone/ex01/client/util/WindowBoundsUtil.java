/*
 * Returns a width-by-height rectangle centred on a component's bounds; for example, a 200x100 box
 * on bounds (0,0,800,600) lands at (300,250).
 */
package allone.ex01.client.util;

import java.awt.Component;
import java.awt.Rectangle;

public class WindowBoundsUtil {

	public static Rectangle createCenteredBounds(int width, int height, Component component) {
		Rectangle bounds = component.getBounds();
		int x = (int) (bounds.getWidth() / 2d - width / 2 + bounds.getX());
		int y = (int) (bounds.getHeight() / 2d - height / 2 + bounds.getY());
		return new Rectangle(x, y, width, height);

	}
}
