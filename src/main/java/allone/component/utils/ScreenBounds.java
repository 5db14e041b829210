package allone.component.utils;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Area;

/**
 * Bounds of all screen devices, filled by ScreenBoundsThread.
 */
class ScreenBounds {

	static Area area;

	static Rectangle union;

	/**
	 * rectangles[i] and insets[i] describe the same device.
	 */
	static Rectangle[] rectangles;

	static Insets[] insets;

	/**
	 * The thread still collecting the bounds, or null once they are complete.
	 */
	static Thread pending;
}
