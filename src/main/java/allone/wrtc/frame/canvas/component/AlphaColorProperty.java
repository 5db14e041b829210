/*
 * Holds the colours for a line, its label and its background, plus a transparency value. The
 * colours start null. The transparency starts at 50. The setters store what they are given, with
 * no checks.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.Color;

public class AlphaColorProperty
{
    /**
     * Defaults to 50; setTransparency accepts any float, including negative values, without
     * clamping.
     */
    private float transparency = 50;
    private Color lineColor;
    private Color labelColor;
    private Color backgroundColor;
    public Color getLineColor()
    {
	return lineColor;
    }
    public void setLineColor(Color lineColor)
    {
	this.lineColor = lineColor;
    }
    public Color getLabelColor()
    {
	return labelColor;
    }
    public void setLabelColor(Color labelColor)
    {
	this.labelColor = labelColor;
    }
    public Color getBackgroundColor()
    {
	return backgroundColor;
    }
    public void setBackgroundColor(Color backgroundColor)
    {
	this.backgroundColor = backgroundColor;
    }
    public float getTransparency()
    {
	return transparency;
    }
    public void setTransparency(float transparency)
    {
	this.transparency = transparency;
    }
    
    
}
