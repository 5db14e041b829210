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

/**
 * Pen for the two RSI lines. It uses a fixed 0..100 value range and a title that shows both
 * periods in the line colours.
 */
public class RSIGuidesPen extends GuidesPen
{
  public RSIGuidesPen()
  {
    // Registers both line properties at construction, so later lookups by key find them.
    initLineProperties2();
  }

  private void initLineProperties2()
  {
    DataLineProperty localDataLineProperty1 = new DataLineProperty(RSIGuidesDataProvider.longRsiKey);
    localDataLineProperty1.setLineColor(WrtcColor.Color_GuidesPen_RSI);
    putLineProperty(RSIGuidesDataProvider.longRsiKey, localDataLineProperty1);

    DataLineProperty localDataLineProperty2 = new DataLineProperty(RSIGuidesDataProvider.shortRsiKey);
    localDataLineProperty2.setLineColor(WrtcColor.Color_GuidesPen_ShortRSI);
    putLineProperty(RSIGuidesDataProvider.shortRsiKey, localDataLineProperty2);
  }

  @Override
  public boolean hasSelectableLines()
  {
    if (this.selector == null)
      return false;
    GuidesSeries[] arrayOfGuidesSeries1 = this.selector.getSeries(RSIGuidesDataProvider.longRsiKey);
    GuidesSeries[] arrayOfGuidesSeries2 = this.selector.getSeries(RSIGuidesDataProvider.shortRsiKey);
    // Both series must be present and non-empty, and the canvas must be ready; one series alone is
    // not enough.
    if ((this.canvasComponent.isDisplayed()) && (arrayOfGuidesSeries1 != null) && (arrayOfGuidesSeries1.length > 0) && (arrayOfGuidesSeries2 != null) && (arrayOfGuidesSeries2.length > 0))
    {
      return true;
    }
    return false;
  }

  /**
   * Only the long series is returned.
   */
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
    // The map is replaced on every refresh. With no selectable lines the earlier points stay; with
    // an invalid range or viewport the map is left empty.
    this.linePoints = new ConcurrentHashMap();
    String[] arrayOfString = this.selector.getKeys();

    ChartCanvas localChartCanvas = ((GuidesDataLine)this.canvasComponent).getCanvas();

    ValueRange localValueRange = localChartCanvas.getClippedRange();

    DataUnitRange localDataUnitRange = localChartCanvas.getViewport();

    if ((!localValueRange.isInverted()) || (!localDataUnitRange.isValid()))
    {
      return;
    }
    for (int i = 0; i < arrayOfString.length; i++)
    {
      Point[] arrayOfPoint = ChartUtil.buildGuidePoints(this.selector.getSeries(arrayOfString[i]), localValueRange, localDataUnitRange, localChartCanvas);

      // A series that yields no points is left out of the map instead of being stored, since
      // ConcurrentHashMap rejects null values.
      if (arrayOfPoint == null) {
        continue;
      }
      this.linePoints.put(arrayOfString[i], arrayOfPoint);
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
    ValueRange localValueRange = new ValueRange();
    // The range is fixed at 0..100 regardless of the data, matching the bounds of the RSI ratio.
    localValueRange.setMinValue(0.0F);
    localValueRange.setMaxValue(100.0F);
    return localValueRange;
  }

  @Override
  protected void drawContent(Graphics paramGraphics)
  {
  }

  @Override
  public void changeLookAndFeel(String paramString)
  {
  }

  public void onLocaleChanged(Locale paramLocale)
  {
  }

  @Override
  public GuidesParam createParam()
  {
    GuidesParam localGuidesParam = new GuidesParam(getGuidesTag());
    // The defaults are 14 and 9; these keys are the ones the data provider reads.
    localGuidesParam.setParam("LongPeriod", 14.0D);
    localGuidesParam.setParam("ShortPeriod", 9.0D);
    return localGuidesParam;
  }

  @Override
  public int[] computePoints(Graphics2D paramGraphics2D)
  {
    int[] arrayOfInt = null;
    // x starts 5 pixels in. y is one font height, so the text baseline sits one line down.
    int i = 5;
    int j = 0;
    j = paramGraphics2D.getFontMetrics().getHeight();

    String str = getNameTag() + ":";
    paramGraphics2D.setColor(WrtcColor.Color_ChartTitle);
    paramGraphics2D.drawString(str, i, j);
    // Moves x past the drawn text plus a 5-pixel gap.
    i = (int)(i + (paramGraphics2D.getFontMetrics().getStringBounds(str, paramGraphics2D).getWidth() + 5.0D));

    // If no property is registered, the colour falls back to that of a freshly created
    // DataLineProperty.
    Color localColor = getLineProperty(RSIGuidesDataProvider.longRsiKey) == null ? new DataLineProperty(RSIGuidesDataProvider.longRsiKey).getLineColor() : getLineProperty(RSIGuidesDataProvider.longRsiKey).getLineColor();

    paramGraphics2D.setColor(localColor);
    // Without data or parameters only the name is drawn. The returned pair is the x and y where
    // drawing would continue.
    if ((this.guidesData == null) || (this.guidesData.getGuidesParam() == null))
    {
      arrayOfInt = new int[2];
      arrayOfInt[0] = i;
      arrayOfInt[1] = j;
      return arrayOfInt;
    }
    str = String.valueOf(this.guidesData.getGuidesParam().getParam("LongPeriod"));

    paramGraphics2D.drawString(str, i, j);

    i = (int)(i + (paramGraphics2D.getFontMetrics().getStringBounds(str, paramGraphics2D).getWidth() + 5.0D));

    localColor = getLineProperty(RSIGuidesDataProvider.shortRsiKey) == null ? new DataLineProperty(RSIGuidesDataProvider.shortRsiKey).getLineColor() : getLineProperty(RSIGuidesDataProvider.shortRsiKey).getLineColor();

    paramGraphics2D.setColor(localColor);

    str = String.valueOf(this.guidesData.getGuidesParam().getParam("ShortPeriod"));
    paramGraphics2D.drawString(str, i, j);

    // The returned x is where the short-period text starts.
    arrayOfInt = new int[2];
    arrayOfInt[0] = i;
    arrayOfInt[1] = j;
    return arrayOfInt;
  }

  @Override
  public DataLineCfgPanel getConfigPanel()
  {
    return new RSIDataLineCfgPanel(getCanvas());
  }

  @Override
  public void updateClientColor() {
    // An existing long property is kept and only recoloured. The short property is always replaced
    // by a new one.
    DataLineProperty localDataLineProperty1 = getLineProperty(RSIGuidesDataProvider.longRsiKey) == null ? new DataLineProperty(RSIGuidesDataProvider.longRsiKey) : getLineProperty(RSIGuidesDataProvider.longRsiKey);
    localDataLineProperty1.setLineColor(WrtcColor.Color_GuidesPen_RSI);
    putLineProperty(RSIGuidesDataProvider.longRsiKey, localDataLineProperty1);

    DataLineProperty localDataLineProperty2 = new DataLineProperty(RSIGuidesDataProvider.shortRsiKey);
    localDataLineProperty2.setLineColor(WrtcColor.Color_GuidesPen_ShortRSI);
    putLineProperty(RSIGuidesDataProvider.shortRsiKey, localDataLineProperty2);
  }

  @Override
  public String getGuidesTag() {
    return RSIGuidesDataProvider.guidesId;
  }
}
