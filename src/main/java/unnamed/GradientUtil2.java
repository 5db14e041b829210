/*
 * Colour helpers for Swing painting. One draws a two-part vertical gradient fill using
 * JideSwingUtilities. Others darken a colour by scaling its channels, or move each channel toward
 * the middle value 127 by a shade factor.
 */
package unnamed;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class GradientUtil2 {
    /**
     * Default darkening factor: each channel keeps 80% of its value.
     */
    private static final double DEFAULT_SHADE = 0.8;
    
    public static void fillGradientRect(Graphics2D g, int x, int y, int width, int height, Color color)
    {
        fillGradientRect(g, x, y, width, height, color, DEFAULT_SHADE);
    }

    /**
     * 渐变颜色
     * @param g 
     * @param x rect起始点的x
     * @param y rect起始点的y
     * @param width rect的宽度 
     * @param height rect的高度
     * @param color 使用的颜色 
     * @param shade 变化幅度
     */
    public static void fillGradientRect(Graphics2D g, int x, int y, int width, int height, Color color, double shade)
    {
        // The rectangle is split into halves. The top fades from color to the darkened colour and
        // the bottom fades back, so the band is darkest in the middle. Integer halving covers
        // height minus one rows when the height is odd, e.g. 21 gives two 10-row halves.
        Rectangle topHalf = new Rectangle(x, y, width, height / 2);
        Rectangle bottomHalf = new Rectangle(x, y + (height / 2), width, height / 2);
        JideSwingUtilities.fillGradient(g, topHalf, color, darken(color, shade), true);
        JideSwingUtilities.fillGradient(g, bottomHalf, darken(color, shade), color, true);
    }

    public static Color darken(Color c)
    {
        return darken(c, DEFAULT_SHADE);
    }

    /**
     * 颜色变暗.<p>
     * 返回 c * shade 的新颜色.
     */
    public static Color darken(Color c, double shade)
    {
        // A factor above 1 returns the colour unchanged, so darken never brightens, e.g.
        // (200,100,50) with 0.8 becomes (160,80,40).
        if( shade > 1 ) return c;
        return scaleChannels(c, shade, shade, shade);
    }

    /**
     * Allows for splitting the modification of the Red, Green and Blue 
     * color channels.
     */
    public static Color scaleChannels(Color c, double redShade, double greenShade, double blueShade)
    {
        // Each factor is capped at 1, and each scaled channel is truncated and floored at 0, so a
        // negative factor gives 0 and every result stays within 0 to 255.
        if( redShade > 1 ) redShade = 1;
        if( greenShade > 1 ) greenShade = 1;
        if( blueShade > 1 ) blueShade = 1;
        return new Color(Math.max((int) (c.getRed() * redShade), 0),
                Math.max((int) (c.getGreen() * greenShade), 0),
                Math.max((int) (c.getBlue() * blueShade), 0));
    }
    
    public static Color shadeColor(Color color,double shade){
		if( shade > 1 ) return color;
		int  r = scaleChannel(color.getRed(),shade);
		int  g = scaleChannel(color.getGreen(),shade);
		int  b = scaleChannel(color.getBlue(),shade);
		return new Color(r, g, b);
	}

	/**
	 * Scales the channel's distance from 127 instead of the channel itself, which pulls it toward
	 * mid-grey. For example, 227 with 0.5 gives 127+50=177, and 27 gives 127-50=77. A negative
	 * factor moves the channel to the other side of 127, and the result is clamped to 0 to 255.
	 */
	private static int scaleChannel(int src,double shade){
		if(shade > 1) return src;
		int startDragPoint = 127;
		int lowWidth = src - startDragPoint;
		lowWidth = (int) (lowWidth * shade);
		int newSrc = startDragPoint + lowWidth;
		if(newSrc < 0) newSrc = 0;
		if(newSrc > 255) newSrc = 255;
		return newSrc;
	}
}
