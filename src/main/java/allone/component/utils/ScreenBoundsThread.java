/*
 * Recomputes the layout of all screens on its own thread. For each device's default configuration
 * it records bounds and insets and adds the bounds to a combined Area and a bounding Rectangle. It
 * then publishes them as arrays in static fields of ScreenBounds.
 */
package allone.component.utils;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.Area;
import java.util.ArrayList;
import java.util.List;

class ScreenBoundsThread extends Thread {

	public void run() {
		ScreenBounds.area = new Area();
		ScreenBounds.union = new Rectangle();
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		List boundsList = new ArrayList();
		List insetsList = new ArrayList();
		GraphicsDevice[] gda = ge.getScreenDevices();
		for (GraphicsDevice gd : gda) {
			// 重新获取所有屏幕的图形配置
			GraphicsConfiguration gc = gd.getDefaultConfiguration();
			Rectangle r = gc.getBounds();
			Insets s = Toolkit.getDefaultToolkit().getScreenInsets(gc);
			boundsList.add(r);
			insetsList.add(s);
			ScreenBounds.area.add(new Area(r));
			ScreenBounds.union = ScreenBounds.union.union(r);
		}
		ScreenBounds.rectangles = (Rectangle[]) boundsList.toArray(new Rectangle[boundsList.size()]);
		ScreenBounds.insets = (Insets[]) insetsList.toArray(new Insets[boundsList.size()]);
		// Cleared only after every field above is assigned.
		ScreenBounds.pending = null;
	}
}
