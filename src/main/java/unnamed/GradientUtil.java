/*
 * Colour helpers for Swing painting. They paint a two-band vertical gradient, scale RGB channels
 * down, and pull channels toward mid-grey. The returned colours are always built from RGB alone,
 * so any alpha is dropped.
 */
package unnamed;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class GradientUtil {
	private static final double factor = 0.8;
	
	public static void paintGradient(Graphics2D g, int x, int y, int w, int h, Color color) {
		paintGradient(g,x,y,w,h,color,factor);
	}
	public static void paintGradient(Graphics2D g, int x, int y, int w, int h, Color color, double factor) {
		// Height is halved with integer division. With h=5, each band is 2 pixels tall and the
		// bottom band starts at y+2, leaving the last row unfilled.
		Rectangle box = new Rectangle(x, y, w, h / 2);
		Rectangle box2 = new Rectangle(x, y + h / 2, w, h / 2);
		JideSwingUtilities.fillGradient(g, box, color, scaleColor(color, factor), true);
		JideSwingUtilities.fillGradient(g, box2, scaleColor(color, factor), color, true);
	}
	public static Color darken(Color color) {
		return scaleColor(color, 0.8);
	}
	public static Color scaleColor(Color color, double factor) {
		// Factors above 1 return the colour unchanged, so this only darkens. For example,
		// (200,100,50) at 0.8 gives (160,80,40), and negative products are clamped to 0.
		if (factor>1) return color;
		return scaleColorRgb(color, factor, factor, factor);
	}

	public static Color scaleColorRgb(Color color, double factorR, double factorG, double factorB) {
		if (factorR>1) factorR = 1;
		if (factorG>1) factorG = 1;
		if (factorB>1) factorB = 1;
		return new Color(Math.max((int) (color.getRed()   * factorR), 0),
						 Math.max((int) (color.getGreen() * factorG), 0),
						 Math.max((int) (color.getBlue()  * factorB), 0));
	}
	
	public static Color adjustContrast(Color color, double margin) {
		if (margin>1) return color;
		int r = adjustChannel(color.getRed(), margin);
		int g = adjustChannel(color.getGreen(), margin);
		int b = adjustChannel(color.getBlue(), margin);
		return new Color(r, g, b);
	}
	private static int adjustChannel(int channelValue, double margin) {
		if (margin > 1) return channelValue;
		int x = 127;
		// Moves a channel toward 127 by margin. For example, 200 with margin 0.5 gives 127+36=163,
		// while a negative margin reflects the channel across 127 and clamps the result to 0–255.
		return Math.min(255, Math.max(0, x + ((int) ((channelValue - x) * margin))));
	}
}
