/*
 * Draws the horizontal line of a guides index across the main chart canvas. The y position comes
 * from ChartUtil.interpolateRound, which maps the shared index value over the canvas's clipped
 * value range onto its pixel height. checkRefresh raises the parent's needsRefresh flag when the
 * canvas changes, and refresh recomputes y only while that flag is set. Colours come from the
 * parent's shared property, and WrtcColor.Color_GuidesIndexLine is used when no line colour is
 * set.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Locale;

public class GuidesIndexLine extends BaseCanvasComponent
{
    // the canvas area on which it at
    protected ChartCanvas canvas;
    private GuidesIndexComponent indexComponent;

    public GuidesIndexLine(GuidesIndexComponent indexComponent)
    {
	this.indexComponent = indexComponent;
    }

    public void setCanvas(ChartCanvas canvas)
    {
	this.canvas = canvas;
    }

    @Override
    public void paint(Graphics g)
    {
	if (!isVisible())
	    return;

	// Draws on a copy of the graphics, disposed in finally, so the colour change stays local.
	Graphics2D g2d = (Graphics2D) g.create();

	try
	{
	    GuidesIndexProperty property = indexComponent.getIndexProperty();
	    g2d.setColor(property.getLineColor()==null? WrtcColor.Color_GuidesIndexLine: property.getLineColor());
	    // The line runs from its own origin to the canvas's right edge; subtracting location.x
	    // stops it there, e.g. x 40 on a 500-wide canvas gives length 460.
	    g2d.drawLine(0, 0, canvas.getSize().width - location.x, 0);
	}
	finally
	{
	    g2d.dispose();
	}
    }

    @Override
    public void refresh()
    {
	if (indexComponent.needsRefresh)
	{
	    updateIndexPosition();
	}
    }

    // refresh the position of the index line
    protected void updateIndexPosition()
    {
	// Uses the clipped range, so the line matches the value span the canvas is currently showing.
	ValueRange pixelRange = canvas.getClippedRange();
	GuidesIndexProperty property = indexComponent.getIndexProperty();
	location.y = ChartUtil.interpolateRound(property.getIndexValue(),
		pixelRange.getMaxValue(), pixelRange.getMinValue(), 0, canvas.getSize().height);
    }

    @Override
    public void checkRefresh()
    {
	// setCanvas must have run, or this throws; the flag it raises is shared with the label.
	if (canvas.isChanged())
	{
	    indexComponent.needsRefresh = true;
	}
    }

    @Override
    public void changeLookAndFeel(String newTheme)
    {
	updateClientColor();
    }
    
    @Override
    public void updateClientColor()
    {
	if (indexComponent != null)
	{
	    GuidesIndexProperty property = indexComponent.getIndexProperty();
	    property.setBgColor_Label(WrtcColor.Color_GuidesIndexLabel_bg);
	    property.setFgColor_Label(WrtcColor.Color_GuidesIndexLabel_fg);
	    property.setLineColor(WrtcColor.Color_GuidesIndexLine);
	}
    }

    public void onLocaleChanged(Locale newLocale)
    {
	updateLocale();
    }

    public void updateLocale()
    {
    }
}
