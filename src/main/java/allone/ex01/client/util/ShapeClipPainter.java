/*
 * Paints a component-sized shape in red through the RepaintManager's offscreen buffer. paint
 * builds a polygon from the component's bounds with buildClipPolygon, sets it as the clip and
 * fills it. It then copies the buffer onto the given Graphics at the origin.
 */
package allone.ex01.client.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;

public class ShapeClipPainter implements SwingConstants {
	protected Color highlightColor = Color.RED;
	protected Polygon clipPolygon = null;
	protected JComponent component;
	protected Color borderColor = null;
	protected Color shadowColor = null;
	protected Color fillColor = null;
	protected Color lineColor = null;
	protected Color textColor = null;
	protected Color backgroundColor = null;
	/**
	 * Paired point offsets from the rectangle's top-left corner: x steps by 1 while y runs 0, 1,
	 * 1, 1, 2, 2, 3, 4, 6, 9, tracing the curved upper-left edge.
	 */
	private int[] xOffsets = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	private int[] yOffsets = { 0, 1, 1, 1, 2, 2, 3, 4, 6, 9 };

	private static final int defaultMargin = 12;

	public ShapeClipPainter(JComponent component1) {
		component = component1;
	}

	public void paint(Graphics g1) {
		Graphics g = g1;
		Dimension dim = component.getSize();
		Image offscreenImage1 = RepaintManager.currentManager(component)
				.getOffscreenBuffer(component, dim.width, dim.height);
		Graphics offscreenGraphics = offscreenImage1.getGraphics();

		// The Graphics taken from the buffer is disposed in finally, so it is released even if
		// painting throws.
		if (offscreenGraphics != null) {
			try {
				offscreenGraphics.setColor(Color.RED);
				Rectangle clip = new Rectangle(0, 0, dim.width, dim.height);

				Polygon mainClipPolygon = buildClipPolygon(1, clip, 100);

				offscreenGraphics.setClip(mainClipPolygon);

				Graphics2D g2d = (Graphics2D) offscreenGraphics;
				g2d.fillPolygon(mainClipPolygon);

				g.drawImage(offscreenImage1, 0, 0, component);
			} finally {
				offscreenGraphics.dispose();
			}
		}
	}

	// Polygon with a rounded top-left corner built from the offset tables,
	// closed along the bottom and right edges of the rectangle.
	private Polygon buildClipPolygon(int orientation, Rectangle r,
			int topLeftMargin) {

		// Each array holds the ten table points plus three closing corners. For a 100x20 rectangle
		// at the origin, those corners are (20,20), (100,20) and (100,0), and the polygon closes
		// back to (0,0).
		int[] xpoint = new int[xOffsets.length + 3];
		int[] ypoint = new int[yOffsets.length + 3];

		for (int i = 0; i < xOffsets.length; i++) {
			xpoint[i] = r.x + xOffsets[i];
		}
		xpoint[xOffsets.length] = r.x + r.height;
		xpoint[xOffsets.length + 1] = r.x + r.width;
		xpoint[xOffsets.length + 2] = r.x + r.width;

		for (int i = 0; i < yOffsets.length; i++) {
			ypoint[i] = r.y + yOffsets[i];
		}
		ypoint[yOffsets.length] = r.y + r.height;
		ypoint[yOffsets.length + 1] = r.y + r.height;
		ypoint[yOffsets.length + 2] = r.y;

		return new Polygon(xpoint, ypoint, xpoint.length);
	}

	/**
	 * Boxes each int into an Integer list, keeping the order.
	 */
	private static List toIntegerList(int xlist[])
	{
		ArrayList vList = new ArrayList();
		for (int k = 0; k < xlist.length; k++) {
			vList.add(Integer.valueOf(xlist[k]));
		}
		return vList;
	}

}
