/*
 * Color arithmetic for shading and fading AWT colors, plus gradient fills. paintTwoTone combines
 * them: it shades a base color and fills the two halves of a rectangle with mirrored vertical
 * gradients through UiHelper.fillGradient, which UiHelper inherits from JideSwingUtilities.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

public class GradientColors {

	private static final double DEFAULT_SHADE = 0.8;


	public static void paintTwoTone(Graphics2D g, int left, int top, int width,
			int height, Color endColor) {
		paintTwoTone(g, left, top, width, height, endColor, DEFAULT_SHADE);
	}


	public static void paintTwoTone(Graphics2D g, int left, int top, int width,
			int height, Color endColor, double mult) {
		Rectangle r = new Rectangle(left, top, width, height / 2);
		Rectangle r2 = new Rectangle(left, top + height / 2, width, height / 2);

		UiHelper.fillGradient(g, r, endColor, shade(endColor, mult), true);
		UiHelper.fillGradient(g, r2, shade(endColor, mult), endColor, true);
	}

	public static Color shade(Color c) {
		return shade(c, DEFAULT_SHADE);
	}


	/**
	 * A factor above 1.0 returns c unchanged; otherwise every channel is scaled, e.g. (200,100,50)
	 * at 0.8 gives (160,80,40), and negative factors yield black. The result is always opaque.
	 */
	public static Color shade(Color c, double factor) {
		if (factor > 1.0)
			return c;

		return shadeRgb(c, factor, factor, factor);
	}


	public static Color shadeRgb(Color c, double red_factor,
			double green_factor, double blue_factor) {
		if (red_factor > 1.0)
			red_factor = 1.0;
		if (green_factor > 1.0)
			green_factor = 1.0;
		if (blue_factor > 1.0)
			blue_factor = 1.0;
		return new Color(Math.max((int) (c.getRed() * red_factor), 0), Math
				.max((int) (c.getGreen() * green_factor), 0), Math.max(
				(int) (c.getBlue() * blue_factor), 0));
	}


	public static Color fade(Color c, double f) {
		if (f > 1.0) {
			return c;
		}

		int r = fadeChannel(c.getRed(), f);
		int g = fadeChannel(c.getGreen(), f);
		int b = fadeChannel(c.getBlue(), f);

		return new Color(r, g, b);
	}

	/**
	 * Pulls a channel toward mid-gray 127 by f: f=0.5 maps 255 to 127+64=191 and 0 to 127-63=64;
	 * f=0 gives 127, and negative f inverts around 127, clamped to 0..255.
	 */
	private static int fadeChannel(int chVal, double f) {
		if (f > 1.0) {
			return chVal;
		}

		int myCh = 127;

		return Math.min(255, Math.max(0, myCh + (int) (f * (chVal - myCh))));
	}


	public static void fillGradient(Graphics2D g, Shape r, Color top,
			Color bottom, boolean vertical) {
		GradientPaint p;
		Rectangle rect = r.getBounds();
		if (vertical) {
			p = new GradientPaint(rect.x, rect.y, top, rect.x, rect.y + rect.height, bottom, true);
		} else {
			p = new GradientPaint(rect.x, rect.y, top, rect.x
					+ rect.width, rect.y, bottom, true);
		}

		// The previous paint is restored after filling so the caller's later drawing is
		// unaffected.
		Paint old = g.getPaint();
		g.setPaint(p);
		g.fill(r);
		g.setPaint(old);
	}

}
