/*
 * Holds the colours for a coordinate axis, its labels, its scale lines and its time label, plus an
 * alpha value. All colours start null and alpha starts at 50. Each setter stores its argument
 * unchanged, so callers must supply non-null colours before painting with them.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.Color;

public class CoordinateColorProperty
{
    /**
     * Defaults to 50; setAlpha does no range check.
     */
    private float alpha = 50;
    private Color labelColor;
    private Color axisColor;
    private Color scaleLineColor;
    private Color timeLabelColor;
    public float getAlpha()
    {
	return alpha;
    }
    public void setAlpha(float alpha)
    {
	this.alpha = alpha;
    }
    public Color getAxisColor()
    {
	return axisColor;
    }
    public void setAxisColor(Color axisColor)
    {
	this.axisColor = axisColor;
    }
    public Color getLabelColor()
    {
	return labelColor;
    }
    public void setLabelColor(Color labelColor)
    {
	this.labelColor = labelColor;
    }
    public Color getScaleLineColor()
    {
	return scaleLineColor;
    }
    public void setScaleLineColor(Color scaleLineColor)
    {
	this.scaleLineColor = scaleLineColor;
    }
    public Color getTimeLabelColor()
    {
	return timeLabelColor;
    }
    public void setTimeLabelColor(Color timeLabelColor)
    {
	this.timeLabelColor = timeLabelColor;
    }
    
    
}
