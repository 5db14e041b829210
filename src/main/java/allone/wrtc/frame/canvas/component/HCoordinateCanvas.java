/*
 * Paints the horizontal time ruler under a chart. The ruler is an axis line at y 10, with tick
 * marks and centred labels taken from ScaleParam positions. An optional boxed time label is drawn
 * at a caller-given x. The canvas creates no ordinate or main areas of its own. Its size comes
 * from the parent component or from setSize. Colours come from an HCoordinateProperty that the
 * theme can reset. The time label appears only when it is enabled, set and visible, and the chart
 * is present with its area visible.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.template.TemplateCaptain;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Locale;

import javax.swing.JComponent;

public class HCoordinateCanvas extends CanvasBase
{
    protected ScaleParam[] scaleMarks;

    protected static final int SHORT_TICK_LENGTH = 5;

    protected static final int AXIS_Y = 10;

    /**
     * Right end of the axis in pixels; at the default 0 the axis is not drawn until setAxisLength
     * is called.
     */
    protected int axisLength = 0;

    // will enable Coordinate canvas by default
    protected boolean enabled = true;

    protected int defaultHeight = 30;

    protected JComponent parentComponent;

    protected HCoordinateProperty coordinateProperty = new HCoordinateProperty();

    private String timeLabel;

    private int timeLabelX;

    /**
     * Off by default; a caller must enable it and set text before drawTimeLabel paints anything.
     */
    private boolean timeLabelEnabled = false;

    /**
     * 表明时间标签是否需要展示。
     */
    private boolean timeLabelVisible = true;

    /**
     * 保存chart，用于判断是否显示时间标签
     */
    private HistoryChart chart;

    public HCoordinateCanvas(TemplateCaptain templateCaptain)
    {
	super(templateCaptain);
	initAreas();
    }

    public HCoordinateProperty getCoordinateProperty()
    {
	// Returns a clone, so callers can change the copy without changing what this canvas paints.
	return (HCoordinateProperty) coordinateProperty.clone();
    }

    @Override
    public void setCanvasProperty(WrtcCanvasProperty property)
    {
	if (property != null)
	{
	    super.setCanvasProperty(property);
	    setColor(property.getOrdinateAreaBackground());
	    repaintCanvas();
	}
    }

    public void setCoordinateProperty(HCoordinateProperty property)
    {
	if (property != null)
	{
	    // Stored as given; later changes to the caller's object show up in painting. A null
	    // argument is ignored.
	    coordinateProperty = property;
	}
    }

    public void setChart(HistoryChart chart)
    {
	this.chart = chart;
	// getMainArea may be null, since createMainArea here returns null; the chart is still kept for
	// the time-label check.
	if (this.getMainArea() != null)
	    this.getMainArea().setCanvas(chart);
    }

    public boolean isTimeLabelVisible()
    {
	return timeLabelVisible;
    }

    public void setTimeLabelVisible(boolean timeLabelVisible)
    {
	this.timeLabelVisible = timeLabelVisible;
    }

    public void setTimeLabelEnabled(boolean timeLabelEnabled)
    {
	this.timeLabelEnabled = timeLabelEnabled;
    }

    public void setTimeLabel(String timeLabel, int timeLabelX)
    {
	this.timeLabel = timeLabel;
	this.timeLabelX = timeLabelX;
    }

    @Override
    public void setCanvasComponent(JComponent component)
    {
	parentComponent = component;
	// Takes a snapshot of the parent's current size; later resizes need setSize.
	size = parentComponent.getSize();
    }

    @Override
    public void setSize(Dimension size)
    {
	this.size = size;
    }

    @Override
    protected OrdinateCanvas createPrimaryOrdinateArea()
    {
	// The ruler has no ordinate or main areas, so all three factory methods return null.
	return null;
    }

    @Override
    protected OrdinateCanvas createSecondaryOrdinateArea()
    {
	return null;
    }

    @Override
    protected ChartCanvas createMainArea()
    {
	return null;
    }

    @Override
    public WrtcCanvasProperty buildCanvasProperty()
    {
	return (WrtcCanvasProperty) canvasProperty.clone();
    }

    @Override
    protected void paintBackground(Graphics g)
    {
	g.setColor(getColor());
	Dimension size = getSize();
	g.fillRect(0, 0, (int) size.getWidth(), (int) size.getHeight());
    }

    @Override
    public void paint(Graphics g)
    {
	// Time label is drawn last so its box covers any ticks or labels beneath it.
	drawAxis(g);
	drawScaleMarks(g);
	drawTimeLabel(g);
    }

    // draw scale marks at top of time labels
    protected void drawScaleMarks(Graphics g)
    {
	if (scaleMarks != null)
	{
	    for (int i = 0; i < scaleMarks.length; i++)
	    {
		g.setColor(coordinateProperty.getScaleLineColor());
		int position = scaleMarks[i].value;
		// Each tick rises 5 pixels from the axis, from y 10 up to y 5.
		g.drawLine(position, AXIS_Y, position, AXIS_Y - SHORT_TICK_LENGTH);

		String label = scaleMarks[i].name;

		int labelHeight = g.getFontMetrics().getHeight();
		int labelWidth = g.getFontMetrics().stringWidth(label);
		// paint the time label
		g.setColor(coordinateProperty.getLabelColor());
		// Label is centred on its tick, just below the axis: width 40 at position 100 starts at x
		// 80, with its baseline at 8 plus the font height.
		g.drawString(label, position - labelWidth / 2, AXIS_Y + labelHeight - 2);
	    }
	}
    }

    // draw the axis
    protected void drawAxis(Graphics g)
    {
	g.setColor(coordinateProperty.getAxisColor());
	// draw the axis
	g.drawLine(CANVAS_INSETS.left, AXIS_Y, axisLength, AXIS_Y);
    }

    protected void drawTimeLabel(Graphics g)
    {
	// All five conditions must hold; a null chart or a hidden chart area suppresses the label even
	// when it is enabled and set.
	if (timeLabelEnabled && timeLabel != null && timeLabelVisible && chart != null && chart.isAreaVisible())
	{
	    int width = g.getFontMetrics().stringWidth(timeLabel);
	    int height = g.getFontMetrics().getHeight();
	    int position = timeLabelX;

	    // paint the background
	    g.setColor(coordinateProperty.getTimeLabel_bg());
	    // Box is centred on timeLabelX, offset by the left inset plus 3; e.g. with an inset of 4,
	    // x 100 and width 60 it starts at 77. Its height is three quarters of the font height,
	    // starting at y 12.
	    g.fillRect(CANVAS_INSETS.left + 3 + position - width / 2, AXIS_Y + 2, width, height * 3 / 4);
	    // paint the border
	    g.setColor(coordinateProperty.getTimeLabel_BorderColor());
	    g.drawRect(CANVAS_INSETS.left + 3 + position - width / 2, AXIS_Y + 2, width, height * 3 / 4);
	    // paint the time label in
	    g.setColor(coordinateProperty.getTimeLabel_fg());
	    // Baseline at 12 plus two-thirds of the font height, e.g. 22 for height 15, so the text
	    // sits inside the 11-pixel-tall box.
	    g.drawString(timeLabel, CANVAS_INSETS.left + 3 + position - width / 2, AXIS_Y + height * 2 / 3 + 2);
	}
    }

    public void setSeries(ScaleParam[] scaleMarks)
    {
	this.scaleMarks = scaleMarks;
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public boolean isVisible()
    {
	return visible;
    }

    public int getAxisLength()
    {
	return axisLength;
    }

    public void setAxisLength(int axisLength)
    {
	this.axisLength = axisLength;
    }

    @Override
    public void checkRefresh()
    {
    }

    @Override
    public int getCanvasType()
    {
	// Reports the number of tick marks as the canvas type, 0 when no marks are set.
	return scaleMarks == null ? 0 : scaleMarks.length;
    }

    @Override
    public void changeLookAndFeel(String newTheme)
    {
	updateClientColor();
    }

    @Override
    public void updateClientColor()
    {
	if (coordinateProperty == null)
	{
	    coordinateProperty = new HCoordinateProperty();
	}
	// Label colour is left as it was; only the axis, tick and time-label colours follow the theme.
	coordinateProperty.setAxisColor(WrtcColor.Color_HCoordinate_Axis);
	coordinateProperty.setScaleLineColor(WrtcColor.Color_HCoordinate_ScaleLine);
	coordinateProperty.setTimeLabel_bg(WrtcColor.Color_HCoordinate_TimeLabel_bg);
	coordinateProperty.setTimeLabel_BorderColor(WrtcColor.Color_HCoordinate_TimeLabel_Border);
	coordinateProperty.setTimeLabel_fg(WrtcColor.Color_HCoordinate_TimeLabel_fg);
    }

    @Override
    public void applyGuidesParam(GuidesParam param)
    {
    }
    
    public void onLocaleChanged(Locale newLocale)
    {
	updateLocale();
    }

    public void updateLocale()
    {
    }
}
