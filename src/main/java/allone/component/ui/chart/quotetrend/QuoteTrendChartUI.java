/*
 * Paints a quote trend chart in layers. The layers are a two-part gradient background chosen by
 * tradability, mouse state and price trend; the formatted price at the right of the label area;
 * the separator and trend line, translated right by the label width; and finally a rounded border.
 * Vertical positions come from the maximum and minimum of the currently visible points in the
 * chart's price queue, so the scale adapts to whatever is still on screen. Each helper that needs
 * the scale calls getPriceRange again rather than sharing one result.
 */
package allone.component.ui.chart.quotetrend;

import allone.component.utils.AONumberUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Queue;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import unnamed.GradientColors;

/**
 * QuoteTrendChart UI delegate.
 */
public class QuoteTrendChartUI extends ComponentUI
{

    /**
     * The arc size of the rounded background and border corners.
     */
    public static final int CORNER_RADIUS = 12;

    @Override
    public void paint(Graphics g, JComponent c)
    {
	QuoteTrendChart chart = (QuoteTrendChart) c;
	Graphics2D g2d = (Graphics2D) g;
	// The hint is set on the shared context, so the copies created later for the background and
	// the line inherit it too.
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	    RenderingHints.VALUE_ANTIALIAS_ON);
	// The order sets the layering: the background goes under everything and the border is drawn
	// last, over the edges of the clipped gradient.
	paintBackground(g, chart);
	paintPrice(g, chart);
	paintLine(g, chart);
	paintBorder(g, chart);
    }

    /**
     * Paint gradient background.
     */
    private void paintBackground(Graphics g, QuoteTrendChart chart)
    {
	Color colorTop = chart.getBackground();
	Color colorTopMid = chart.getBackground();
	Color colorBottomMid = chart.getBackground();
	Color colorBottom = chart.getBackground();
	// Without a current price, or when not tradable, only the mouse state matters, and any status
	// other than MousePress uses the plain nontradable colors.
	if (chart.getCurrentPrice() == null || !chart.isTradable())
	{
	    switch (chart.getOperateStatus())
	    {
		case MousePress :
		    colorTop = chart.getTopColor_MousePress_Nontradable();
		    colorTopMid = chart.getMidColor1_MousePress_Nontradable();
		    colorBottomMid = chart.getMidColor2_MousePress_Nontradable();
		    colorBottom = chart.getBottomColor_MousePress_Nontradable();
		    break;
		default :
		    colorTop = chart.getTopColor_Nontradable();
		    colorTopMid = chart.getMidColor1_Nontradable();
		    colorBottomMid = chart.getMidColor2_Nontradable();
		    colorBottom = chart.getBottomColor_Nontradable();
		    break;
	    }
	} else
	{
	    // MousePress overrides the trend. In Normal state a trend of 0 means equal, -1 means down
	    // and any other value means rise. Any other status keeps the component background set
	    // above.
	    switch (chart.getOperateStatus())
	    {
		case MousePress :
		    colorTop = chart.getTopColor_MousePress();
		    colorTopMid = chart.getMidColor1_MousePress();
		    colorBottomMid = chart.getMidColor2_MousePress();
		    colorBottom = chart.getBottomColor_MousePress();
		    break;
		case Normal :
		    int trend = chart.getPriceTrend();
		    if (trend == 0)
		    {
			colorTop = chart.getTopColor_Equal();
			colorTopMid = chart.getMidColor1_Equal();
			colorBottomMid = chart.getMidColor2_Equal();
			colorBottom = chart.getBottomColor_Equal();
		    } else if (trend == -1)
		    {
			colorTop = chart.getTopColor_Down();
			colorTopMid = chart.getMidColor1_Down();
			colorBottomMid = chart.getMidColor2_Down();
			colorBottom = chart.getBottomColor_Down();
		    } else
		    {
			colorTop = chart.getTopColor_Rise();
			colorTopMid = chart.getMidColor1_Rise();
			colorBottomMid = chart.getMidColor2_Rise();
			colorBottom = chart.getBottomColor_Rise();
		    }
		    break;
	    }
	}

	// A copy is used so the rounded clip does not reach the later painting steps; the copy is
	// disposed in finally.
	Graphics g2d = g.create();
	try
	{
	    float inset = chart.getBorderThickness();
	    float w = chart.getWidth() - inset;
	    float h = chart.getHeight() - inset;
	    // The clip is inset by half the border thickness on each side. For example, thickness 2 on
	    // a 100x40 chart gives a 98x38 rounded rectangle at (1,1).
	    RoundRectangle2D clip = new RoundRectangle2D.Float(inset / 2,
		inset / 2, w, h, CORNER_RADIUS, CORNER_RADIUS);
	    g2d.setClip(clip);
	    Dimension s = chart.getSize();
	    // The gradient is split at mid-height: top to top-mid over the upper half, bottom-mid to
	    // bottom over the lower half.
	    Rectangle area = new Rectangle(0, 0, s.width, s.height / 2);
	    GradientColors.fillGradient((Graphics2D) g2d, area, colorTop,
		colorTopMid, true);
	    area = new Rectangle(0, s.height / 2, s.width, s.height / 2);
	    GradientColors.fillGradient((Graphics2D) g2d, area, colorBottomMid,
		colorBottom, true);
	} finally
	{
	    g2d.dispose();
	}
    }

    /**
     * Paint chart border.
     */
    private void paintBorder(Graphics g, QuoteTrendChart chart)
    {
	Graphics2D g2d = (Graphics2D) g;
	float t = chart.getBorderThickness();
	g2d.setStroke(new BasicStroke(t, BasicStroke.CAP_ROUND,
	    BasicStroke.JOIN_ROUND));
	// The stroke is centred on a rectangle inset by half its thickness, so the full stroke width
	// stays inside the component.
	final RoundRectangle2D rect = new RoundRectangle2D.Float(t / 2, t / 2,
	    chart.getWidth() - t, chart.getHeight() - t, CORNER_RADIUS,
	    CORNER_RADIUS);
	g2d.draw(rect);
    }

    /**
     * Paint current price text.
     */
    private void paintPrice(Graphics g, QuoteTrendChart chart)
    {
	final PricePoint cp = chart.getPrice();
	// Without a price, or when not tradable, no text is drawn.
	if (cp == null || !chart.isTradable())
	{
	    return;
	}
	String price = AONumberUtil
	    .formatDouble(cp.getPrice(), chart.getPriceFraction());
	Font f = chart.getFont();
	FontMetrics fm = chart.getFontMetrics(f);
	int width = fm.stringWidth(price);
	Insets inset = chart.getLabelInset();
	// The text is right-aligned against the label width minus the right inset and vertically
	// centred with its baseline at (height + ascent) / 2. For example, height 40 and ascent 12
	// give a baseline at 26.
	g.drawString(price, chart.getLabelWidth() - width - inset.right,
	    (chart.getHeight() + fm.getAscent()) / 2);
    }

    /**
     * Paint price trend line.
     */
    private void paintLine(Graphics g, QuoteTrendChart chart)
    {
	Graphics2D g2d = (Graphics2D) g.create();
	try
	{
	    float t = chart.getLineThickness();
	    g2d.setStroke(new BasicStroke(t));
	    Point orginPoint = new Point(chart.getLabelWidth(), 0);
	    // After this translation x = 0 is the left edge of the trend area, so the chart-inset
	    // coordinates below need no label offset.
	    g2d.translate(orginPoint.x, orginPoint.y);
	    paintSeparator(g2d, chart);
	    // The separator is drawn in every state; the trend line only when tradable.
	    if (chart.isTradable())
	    {
		paintTrendLine(g2d, chart);
	    }
	} finally
	{
	    g2d.dispose();
	}
    }

    /**
     * Paint the line that separates the price label and the trend line.
     */
    private void paintSeparator(Graphics g, QuoteTrendChart chart)
    {
	g.setColor(chart.getLineColor_Separator());
	paintSeparatorLine(g, chart);
	if (chart.isTradable())
	{
	    paintCurrentPriceLine(g, chart);
	}
    }

    /**
     * Paint vertical separator line.
     */
    private void paintSeparatorLine(Graphics g, QuoteTrendChart chart)
    {
	Insets inset = chart.getChartInset();
	float t = chart.getBorderThickness();
	// The line at x = 0 lies on the label boundary and spans the height between the insets,
	// shortened by the border thickness at each end.
	g.drawLine(0, Math.round(inset.top + t), 0,
	    Math.round(chart.getChartSize().height - inset.bottom - t));
    }

    /**
     * Paint horizontal line that stand for the current price.
     */
    private void paintCurrentPriceLine(Graphics g, QuoteTrendChart chart)
    {
	PricePoint cp = chart.getPrice();
	if (cp == null)
	{
	    return;
	}
	float[] maxMin = getPriceRange(chart);
	if (maxMin == null)
	{
	    return;
	}
	Insets inset = chart.getChartInset();
	float t = chart.getBorderThickness();
	float lt = chart.getLineThickness();
	// This translation stays on the passed context, so paintTrendLine, which later paints on that
	// same context, is shifted by the line thickness as well.
	g.translate(Math.round(lt), 0);

	int end = Math.round(chart.getChartSize().width - inset.left
	    - inset.right - t - lt);
	int y;
	// If the visible prices differ by less than one unit of the last shown digit (for example
	// under 0.01 with a fraction of 2), the line is centred between the insets instead of being
	// scaled.
	if (maxMin[0] - maxMin[1] < Math.pow(0.1, chart.getPriceFraction()))
	{// the scale is too small, all points has same price
	    y = (chart.getHeight() + inset.top - inset.bottom) / 2;
	} else
	{
	    y = priceToY(cp.getPrice(), chart);
	    if (y < 0)
	    {
		return;
	    }
	}
	g.drawLine(inset.left, y, end, y);
    }

    /**
     * Calculate y-coordinates for the price.
     */
    private int priceToY(float price, QuoteTrendChart chart)
    {
	// The range is rescanned on every call, so mapping a whole trend line walks the queue once per
	// point.
	float[] maxMin = getPriceRange(chart);
	if (maxMin == null)
	{// does not occur
	    return -1;
	}
	Insets inset = chart.getChartInset();
	if (maxMin[0] - maxMin[1] < Math.pow(0.1, chart.getPriceFraction()))
	{// the scale is too small, all points has same price
	    return (chart.getHeight() + inset.top - inset.bottom) / 2;
	}

	float t = chart.getBorderThickness();
	final float max = maxMin[0];
	final float min = maxMin[1];
	Dimension s = chart.getChartSize();
	// The drawable band lies between the insets, shrunk by the border thickness at top and bottom.
	float top = inset.top + t;
	float bottom = s.height - inset.bottom - t;
	int y;
	// Both branches compute the same linear mapping, with the maximum at the top and the minimum
	// at the bottom. For example, top 4, bottom 36, max 10, min 6 and price 7 give 4 + 32 * 3 / 4
	// = 28, which the other branch also gives as 36 - 8.
	if (max - price > price - min)
	{// near to bottom
	    y = Math.round(top - (top - bottom) * (max - price) / (max - min));
	} else
	{
	    y = Math.round(bottom - (top - bottom) * (min - price) / (max - min));
	}
	return y;
    }

    /**
     * Converts a PricePoint to a Point that is used to paint trend line.
     * 
     * @return the Point translated from the PricePoint; return null if paint is
     * not necessary.
     */
    private Point toPoint(PricePoint pp, QuoteTrendChart chart)
    {
	int y = priceToY(pp.getPrice(), chart);
	Insets inset = chart.getChartInset();
	float lt = chart.getLineThickness();
	float t = chart.getBorderThickness();
	// x counts back from the right end of the plotting width by the point's offset, so each
	// moveBack shifts the point one pixel left.
	int x = (int) (chart.getChartSize().width - pp.getOffsetX()
	    - inset.right - inset.left - t - lt);
	if (y < 0)
	{// does not occur
	    return null;
	}
	return new Point(x, y);
    }

    /**
     * Returns the float array that contains the max and min price that should
     * be painted.
     * 
     * @return [price_max, price_min]; returns null if does not need to paint.
     */
    public float[] getPriceRange(QuoteTrendChart chart)
    {
	final Queue<PricePoint> queue = chart.getPriceQueue();
	if (queue.isEmpty())
	{
	    return null;
	}
	// Integer limits act as sentinels. If no point is visible they come back unchanged, and the
	// negative max minus min makes callers treat the range as flat.
	float priceMax = Integer.MIN_VALUE;
	float priceMin = Integer.MAX_VALUE;
	for (PricePoint pp : queue)
	{
	    // Only visible points count; isVisible also keeps a point just past the edge while its
	    // successor is still inside.
	    if (pp.isVisible())
	    {
		priceMax = priceMax > pp.getPrice() ? priceMax : pp.getPrice();
		priceMin = priceMin < pp.getPrice() ? priceMin : pp.getPrice();
	    }
	}
	return new float[]{priceMax, priceMin};
    }

    /**
     * Returns the line color that should be used in trend line.
     */
    private Color getLineColor(QuoteTrendChart chart)
    {
	Color color = Color.GRAY;
	// This mirrors the background choice, except that MousePress uses the equal-trend color and
	// any other unmatched status keeps gray.
	if (chart.getCurrentPrice() == null || !chart.isTradable())
	{
	    color = chart.getLineColor_Nontradable();
	} else
	{
	    switch (chart.getOperateStatus())
	    {
		case MousePress :
		    color = chart.getLineColor_Equal();
		    break;
		case Normal :
		    int trend = chart.getPriceTrend();
		    if (trend == 0)
		    {
			color = chart.getLineColor_Equal();
		    } else if (trend == -1)
		    {
			color = chart.getLineColor_Down();
		    } else
		    {
			color = chart.getLineColor_Rise();
		    }
		    break;
	    }
	}
	return color;
    }

    /**
     * Paint trend line.
     */
    private void paintTrendLine(Graphics g, QuoteTrendChart chart)
    {
	// The color is set on a copy, so the caller's context keeps its own color and clip.
	Graphics2D g2d = (Graphics2D) g.create();
	g2d.setColor(getLineColor(chart));
	try
	{// calculate polyline points
	    ArrayList<Point> points = new ArrayList<Point>();
	    // Points keep queue order, which is the order the prices were offered, so older points
	    // come first and lie further left.
	    for (PricePoint pp : chart.getPriceQueue())
	    {
		if (!pp.isVisible())
		{
		    continue;
		}
		Point p = toPoint(pp, chart);
		if (p == null)
		{
		    continue;
		}
		points.add(p);
	    }

	    // clip trend line
	    float t = chart.getBorderThickness();
	    float lt = chart.getLineThickness();
	    Dimension s = chart.getChartSize();
	    Insets inset = chart.getChartInset();
	    int cw = Math.round(s.width - inset.left - inset.right - t - lt);
	    int ch = Math.round(s.height - inset.top - inset.bottom - 2 * t);
	    // The clip covers the plotting band plus one pixel in width and height, so lines ending
	    // exactly on its right or bottom edge still show.
	    g2d.clipRect(inset.left, Math.round(inset.top + t), cw + 1, ch + 1);

	    Point prevPoint = null;
	    for (Point p : points)
	    {
		// A single visible point draws nothing; each later point is joined to the one before it.
		if (prevPoint == null)
		{
		    prevPoint = p;
		    continue;
		}
		Point nextPoint = p;
		g2d.drawLine(prevPoint.x, prevPoint.y, nextPoint.x, nextPoint.y);
		prevPoint = nextPoint;
	    }
	} finally
	{
	    g2d.dispose();
	}
    }
}
