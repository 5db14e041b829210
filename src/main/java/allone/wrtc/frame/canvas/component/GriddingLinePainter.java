/*
 * Paints grid lines across a chart canvas. Callers supply pixel positions as ScaleParam arrays,
 * one for vertical and one for horizontal lines. setCanvas must run before paint, because the line
 * lengths come from the canvas size. checkRefresh re-reads that size before each paint. Colours
 * come from a GriddingLineProperty that the theme can reset.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ScaleParam;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Locale;

public class GriddingLinePainter extends BaseCanvasComponent
{

    // owner canvas
    protected OrdinateCanvas canvasArea;

    /** used to manage gridding line's window-coordinate system */
    protected ChartCanvas canvas;

    protected boolean horizontalEnabled = true;

    protected boolean verticalEnabled = true;

    /**
     * Each entry's value is a y pixel position; a null array means no horizontal lines are drawn.
     */
    private ScaleParam[] horizontalLines;

    /**
     * Each entry's value is an x pixel position; a null array means no vertical lines are drawn.
     */
    private ScaleParam[] verticalLines;

    // Gridding line painting property
    protected GriddingLineProperty griddingLineProperty = new GriddingLineProperty();

    public GriddingLinePainter()
    {
	// Starts hidden until a caller makes it visible.
	visible = false;
    }

    public void setCanvas(ChartCanvas canvas)
    {
	this.canvas = canvas;
	// Cached size sets the line lengths; setCanvas needs a non-null canvas.
	size = canvas.getSize();
    }

    public void setCanvasArea(OrdinateCanvas canvasArea)
    {
	this.canvasArea = canvasArea;
    }

    public void setHorizontalLines(ScaleParam[] horizontalLines)
    {
	this.horizontalLines = horizontalLines;
    }

    public void setVerticalLines(ScaleParam[] verticalLines)
    {
	this.verticalLines = verticalLines;
    }

    @Override
    public void paint(Graphics g)
    {
	// Works on a copy of the graphics so the colour change stays local; the finally block disposes
	// the copy even if drawing throws.
	Graphics2D g2d = (Graphics2D) g.create();

	Color gridding_color = griddingLineProperty.getGriddingLineColor();

	try
	{
	    if (griddingLineProperty != null)
	    {
		g2d.setColor(gridding_color);
	    }
	    if (shouldDrawVerticalLines())
	    {
		drawVerticalLines(g2d);
	    }
	    if (shouldDrawHorizontalLines())
	    {
		drawHorizontalLines(g2d);
	    }
	}
	finally
	{
	    g2d.dispose();
	}
    }

    protected boolean shouldDrawVerticalLines()
    {
	if (verticalEnabled && verticalLines != null)
	{
	    return true;
	}
	return false;
    }

    protected boolean shouldDrawHorizontalLines()
    {
	if (horizontalEnabled && horizontalLines != null)
	{
	    return true;
	}
	return false;
    }

    protected void drawVerticalLines(Graphics g)
    {
	if (verticalLines != null)
	{
	    for (int i = 0; i < verticalLines.length; i++)
	    {
		int x = verticalLines[i].value;
		// Each vertical line runs the full cached height; for value 120 and height 300 it spans
		// (120,0) to (120,300).
		g.drawLine(x, 0, x, size.height);
	    }
	}
    }

    protected void drawHorizontalLines(Graphics g)
    {
	if (horizontalLines != null)
	{
	    for (ScaleParam h : horizontalLines)
	    {
		int y = h.value;
		g.drawLine(0, y, size.width, y);
	    }
	}
    }

    @Override
    public void refresh()
    {
    }

    // check it to see if need to refresh
    @Override
    public void checkRefresh()
    {
	// Refreshes the cached size so lines still span the canvas after it is resized.
	size = canvas.getSize();
    }

    public GriddingLineProperty getGriddingLineProperty()
    {
	return griddingLineProperty;
    }

    public void setGriddingLineProperty(GriddingLineProperty griddingLineProperty)
    {
	// A null property is ignored, so the previous property and its colour stay in use.
	if (griddingLineProperty == null)
	{
	    return;
	}
	this.griddingLineProperty = griddingLineProperty;
    }

    @Override
    public void updateClientColor()
    {
	if (griddingLineProperty == null)
	{
	    // Recreates a property if none exists, so the colour below always has somewhere to go.
	    griddingLineProperty = new GriddingLineProperty();
	}
	griddingLineProperty.setGriddingLineColor(WrtcColor.Color_GriddingLine);
    }

    @Override
    public void changeLookAndFeel(String newTheme)
    {
	updateClientColor();
    }

    public void onLocaleChanged(Locale newLocale)
    {
	updateLocale();
    }

    public void updateLocale()
    {
    }
}
