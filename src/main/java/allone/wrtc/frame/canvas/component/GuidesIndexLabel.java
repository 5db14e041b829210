/*
 * Draws the value label of a guides index on an ordinate area. The label is a short tick, a filled
 * box, a border and the index value as text. Every shape is drawn relative to the origin, with y 0
 * at the index level. refresh maps the index value to a pixel y through ChartUtil.interpolateRound
 * over the area's value range. checkRefresh pins x to 7 and flags a recompute when the area
 * changes. Colours come from the parent component's shared property, with WrtcColor defaults used
 * where a colour is null.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Locale;

public class GuidesIndexLabel extends BaseCanvasComponent
{
    public static final int GAP = 2;

    // the coordinate area it attached
    protected OrdinateCanvas canvasArea;
    // the y-coordinate position for which Value the index is indicate
    protected int indexY;

    private GuidesIndexComponent indexComponent;

    public GuidesIndexLabel(GuidesIndexComponent indexComponent)
    {
	this.indexComponent = indexComponent;
    }

    public void setCanvasArea(OrdinateCanvas canvasArea)
    {
	this.canvasArea = canvasArea;
    }

    // the paint method will not refresh the index Value, it will solely paint
    // the index with the Value stored
    @Override
    public void paint(Graphics g)
    {
	// Bounds start at 0,0 with the area's size; the label is painted only while its location lies
	// inside, so an index value outside the range draws nothing.
	Rectangle bounds = new Rectangle(canvasArea.getSize());

	if (isVisible() && bounds.contains(location))
	{
	    // cursor line first
	    drawIndexLine(g);
	    // label follows
	    paintBackground(g);
	    drawLabelBorder(g);
	    drawLabelText(g);
	}
    }

    protected void drawIndexLine(Graphics g)
    {
	GuidesIndexProperty property = indexComponent.getIndexProperty();
	g.setColor(property.getLineColor() ==null? WrtcColor.Color_GuidesIndexLine: property.getLineColor());
	// The tick runs from 7 pixels left of the origin to x 5, where the label box begins.
	g.drawLine(-7, 0, GAP + 3, 0);
    }

    @Override
    protected void paintBackground(Graphics g)
    {
	GuidesIndexProperty property = indexComponent.getIndexProperty();
	g.setColor(property.getBgColor_Label()==null? WrtcColor.Color_GuidesIndexLabel_bg :property.getBgColor_Label());
	// draw bg
	int gap = 2;
	// Box width is the pixel width of the value as text, e.g. 12.5 gives the width of "12.5"; the
	// border below repeats this so both shapes match.
	int width = g.getFontMetrics().stringWidth(new StringBuilder("" + property.getIndexValue()).toString());
	int height = g.getFontMetrics().getHeight();
	// The box starts at x 5 (gap 2 + 3) and is centred on y 0; a font height of 14 gives rows -7
	// to 7.
	g.fillRect(gap + 3, 0 - height / 2, width, height);
    }

    protected void drawLabelBorder(Graphics g)
    {
	GuidesIndexProperty property = indexComponent.getIndexProperty();
	g.setColor(property.getLineColor()==null? WrtcColor.Color_GuidesIndexLabel_border:property.getLineColor());
	// draw border
	int gap = 2;
	int width = g.getFontMetrics().stringWidth(new StringBuilder("" + property.getIndexValue()).toString());
	int height = g.getFontMetrics().getHeight();
	g.drawRect(gap + 3, 0 - height / 2, width, height);
    }

    protected void drawLabelText(Graphics g)
    {
	GuidesIndexProperty property = indexComponent.getIndexProperty();
	g.setColor(property.getFgColor_Label()== null? WrtcColor.Color_GuidesIndexLabel_fg :property.getFgColor_Label());
	// draw text
	int height = g.getFontMetrics().getHeight();
	// Text starts at x 4 with its baseline at a quarter of the font height below the index line,
	// e.g. y 3 for height 14, which places it roughly centred in the box.
	g.drawString(new StringBuilder("" + property.getIndexValue()).toString(), GAP + 2, height / 4);
    }

    @Override
    public void refresh()
    {
	// Skips the value-to-pixel mapping when nothing has changed since the last paint.
	if (indexComponent.needsRefresh)
	{
	    updateIndexY();
	}
    }

    // refresh the position of the label
    protected void updateIndexY()
    {
	// Checks again for an area change, so a change since checkRefresh still triggers the
	// recompute.
	if (canvasArea.isChanged())
	{
	    indexComponent.needsRefresh = true;
	}
	if (indexComponent.needsRefresh)
	{
	    ValueRange range = canvasArea.getData();
	    float secondaryMaxValue = range.getMaxValue();
	    float secondaryMinValue = range.getMinValue();

	    // Maps the index value against the area's max and min values onto the pixel span from 0 to
	    // the area height.
	    indexY = ChartUtil.interpolateRound(indexComponent.getIndexProperty().getIndexValue(),
		    secondaryMaxValue, secondaryMinValue, 0, canvasArea.getSize().height);

	    location.y = indexY;
	}
    }

    @Override
    public void checkRefresh()
    {
	// Sets x on every check; drawIndexLine reaches 7 pixels left of this point.
	location.x = 7;
	if (canvasArea != null && canvasArea.isChanged())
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
	    // Resets all three shared colours to theme defaults, overwriting any custom colours;
	    // GuidesIndexLine does the same.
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
