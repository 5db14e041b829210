/*
 * Draws the two RSI lines, long period and short period, on a guide canvas. The constructor and
 * updateClientColor store a DataLineProperty with a theme color per series key. hasSelectableLines
 * gates the other methods on a displayed component and two non-empty series from the selector.
 * refreshLines turns each selector series into screen points for the current clipped range and
 * viewport, and getValueRange pins the scale to 0..100. createParam seeds periods 14 and 9, and
 * computePoints paints the title with both periods in their line colors.
 */
package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class RSIGuidesPen extends GuidesPen
{
  public RSIGuidesPen()
  {
    initRsiLineProperties();
  }

  private void initRsiLineProperties()
  {
    DataLineProperty longProperty = new DataLineProperty(RSIGuidesDataProvider.longRsiKey);
    longProperty.setLineColor(WrtcColor.Color_GuidesPen_RSI);
    putLineProperty(RSIGuidesDataProvider.longRsiKey, longProperty);

    DataLineProperty shortProperty = new DataLineProperty(RSIGuidesDataProvider.shortRsiKey);
    shortProperty.setLineColor(WrtcColor.Color_GuidesPen_ShortRSI);
    putLineProperty(RSIGuidesDataProvider.shortRsiKey, shortProperty);
  }

  @Override
  public boolean hasSelectableLines()
  {
    // Needs a selector, a displayed component and both series present with at least one point. A
    // single empty series is enough to return false.
    if (this.selector == null)
      return false;
    GuidesSeries[] longSeries = this.selector.getSeries(RSIGuidesDataProvider.longRsiKey);
    GuidesSeries[] shortSeries = this.selector.getSeries(RSIGuidesDataProvider.shortRsiKey);
    if ((this.canvasComponent.isDisplayed()) && (longSeries != null) && (longSeries.length > 0) && (shortSeries != null) && (shortSeries.length > 0))
    {
      return true;
    }
    return false;
  }

  public GuidesSeries[] refreshCanvas()
  {
    if ((this.selector != null) && (hasSelectableLines())) {
      return this.selector.getSeries(RSIGuidesDataProvider.longRsiKey);
    }
    return null;
  }

  @Override
  protected void refreshLines()
  {
    if (!hasSelectableLines())
    {
      return;
    }
    // The map is replaced before the range checks, so an invalid range leaves no points at all.
    // The early return above, by contrast, keeps the previous map.
    this.linePoints = new ConcurrentHashMap();
    String[] keys = this.selector.getKeys();

    ChartCanvas chartCanvas = ((GuidesDataLine)this.canvasComponent).getCanvas();

    ValueRange valueRange = chartCanvas.getClippedRange();

    DataUnitRange unitRange = chartCanvas.getViewport();

    // Points are built only when the clipped range reports isInverted() as true and the viewport
    // is valid.
    if ((!valueRange.isInverted()) || (!unitRange.isValid()))
    {
      return;
    }
    for (int i = 0; i < keys.length; i++)
    {
      Point[] points = ChartUtil.buildGuidePoints(this.selector.getSeries(keys[i]), valueRange, unitRange, chartCanvas);

      // A key whose points come back null is skipped and stays absent from the map.
      if (points == null) {
        continue;
      }
      this.linePoints.put(keys[i], points);
    }
  }

  @Override
  public String toString()
  {
    return getNameTag();
  }

  @Override
  public ValueRange getValueRange() {
    if (!hasSelectableLines()) {
      return null;
    }
    // The range is fixed at 0 to 100 whatever the data, matching the span the RSI calculator
    // scales its values to.
    ValueRange valueRange = new ValueRange();
    valueRange.setMinValue(0.0F);
    valueRange.setMaxValue(100.0F);
    return valueRange;
  }

  @Override
  protected void drawContent(Graphics g)
  {
  }

  @Override
  public void changeLookAndFeel(String lf)
  {
  }

  public void onLocaleChanged(Locale locale)
  {
  }

  @Override
  public GuidesParam createParam()
  {
    GuidesParam param = new GuidesParam(getGuidesTag());
    // The calculator reads these two names and rejects a period below 1 or one not below the bar
    // count.
    param.setParam("LongPeriod", 14.0D);
    param.setParam("ShortPeriod", 9.0D);
    return param;
  }

  @Override
  public int[] computePoints(Graphics2D g2)
  {
    int[] xy = null;
    int x = 5;
    int y = 0;
    y = g2.getFontMetrics().getHeight();

    String str = getNameTag() + ":";
    g2.setColor(WrtcColor.Color_ChartTitle);
    g2.drawString(str, x, y);
    // x moves past the drawn text by its width plus a 5 pixel gap, e.g. from 5 to 65 for a 55
    // pixel title.
    x = (int)(x + (g2.getFontMetrics().getStringBounds(str, g2).getWidth() + 5.0D));

    // Falls back to the color of a fresh DataLineProperty when no property is stored for the key.
    Color color = getLineProperty(RSIGuidesDataProvider.longRsiKey) == null ? new DataLineProperty(RSIGuidesDataProvider.longRsiKey).getLineColor() : getLineProperty(RSIGuidesDataProvider.longRsiKey).getLineColor();

    g2.setColor(color);
    // Without data or params only the title is drawn, and the returned point is just past it.
    if ((this.guidesData == null) || (this.guidesData.getGuidesParam() == null))
    {
      xy = new int[2];
      xy[0] = x;
      xy[1] = y;
      return xy;
    }
    str = String.valueOf(this.guidesData.getGuidesParam().getParam("LongPeriod"));

    g2.drawString(str, x, y);

    x = (int)(x + (g2.getFontMetrics().getStringBounds(str, g2).getWidth() + 5.0D));

    color = getLineProperty(RSIGuidesDataProvider.shortRsiKey) == null ? new DataLineProperty(RSIGuidesDataProvider.shortRsiKey).getLineColor() : getLineProperty(RSIGuidesDataProvider.shortRsiKey).getLineColor();

    g2.setColor(color);

    str = String.valueOf(this.guidesData.getGuidesParam().getParam("ShortPeriod"));
    g2.drawString(str, x, y);

    // The returned x is where the short period text starts, not past its end. y is the font
    // height, used as the baseline.
    xy = new int[2];
    xy[0] = x;
    xy[1] = y;
    return xy;
  }

  @Override
  public DataLineCfgPanel getConfigPanel()
  {
    return new RSIDataLineCfgPanel(getCanvas());
  }

  @Override
  public void updateClientColor() {
    // The long property is reused when present, keeping its other settings, while the short one is
    // always replaced by a fresh property.
    DataLineProperty longProperty = getLineProperty(RSIGuidesDataProvider.longRsiKey) == null ? new DataLineProperty(RSIGuidesDataProvider.longRsiKey) : getLineProperty(RSIGuidesDataProvider.longRsiKey);
    longProperty.setLineColor(WrtcColor.Color_GuidesPen_RSI);
    putLineProperty(RSIGuidesDataProvider.longRsiKey, longProperty);

    DataLineProperty shortProperty = new DataLineProperty(RSIGuidesDataProvider.shortRsiKey);
    shortProperty.setLineColor(WrtcColor.Color_GuidesPen_ShortRSI);
    putLineProperty(RSIGuidesDataProvider.shortRsiKey, shortProperty);
  }

  @Override
  public String getGuidesTag() {
    return RSIGuidesDataProvider.guidesId;
  }
}
