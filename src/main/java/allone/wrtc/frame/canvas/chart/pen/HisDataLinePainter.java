/*
 * Turns an array of history records into screen-space pens and paints them on a chart canvas as
 * candles, OHLC bars, bid/ask tick lines or an intraday time-share line. setData stores the
 * records and marks the pen dirty. refresh then copies the canvas layout through updateLayout and
 * rebuilds the shared points list with the builder that matches the chart cycle: tick, 317 for
 * time-share, otherwise candles. paint picks a drawing routine from the class of the first point,
 * the cycle and lineType. The builders and the paint routines lock on points while they touch it,
 * and getValueRange reports the price span the data needs.
 */
package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartComponent;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.config.WrtcConfig;
import allone.wrtc.frame.canvas.guides.pen.PenBase;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.PenBinding;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 历史数据报价池圖形表示幫助類<br>
 */
public class HisDataLinePainter extends PenBase {
  /** 表示为点的样式 */
  public static final String DOT_STYLE = "DOT";
  /**
   * Style names that paint compares against lineType, ignoring case.
   */
  public static final String KLINE_STYLE = "KLINE";
  public static final String POLELINE_STYLE = "POLELINE";
  private static String bidLabel = "Bid";
  private static String askLabel = "Ask";
  /**
   * Running high and low prices, and their point indexes, for the bars drawn in one paint;
   * resetExtremes clears them and trackExtremes fills them before updateLabels reads them.
   */
  private float maxPrice = 0.0f;
  private float minPrice = 0.0f;
  private int maxIndex = 0;
  private int minIndex = 0;
  private int labelWidth = 0;
  /**
   * Data index of the first entry in points, set by buildCandlePoints; updateLabels adds it to a
   * point index to find the matching record in data.
   */
  private int startIndex = 0;

  //画线的方式
  protected String lineType = KLINE_STYLE;

  /** 历史数据 */
  protected HistoryData[] data;

  /** 是否有效的 */
  protected boolean enabled = true;

  /** 可视范围 */
  protected DataUnitRange visibleRange = new DataUnitRange();

  /** 图表大小 */
  protected Dimension chartSize;

  /** 价格范围 */
  protected ValueRange priceRange;

  /** 周期宽度 */
  protected int cycleWidth;
  protected int barSpacing;
  /**
   * Half the body width and the x shift from a pen's index to its drawn centre, both rounded up in
   * updateLayout; barSpacing 5 gives halfBar 3 and a body 5 px wide, and cycleWidth 8 gives
   * originX 4.
   */
  private int halfBar;
  private int originX;
  private TrackingLine highLabel = new TrackingLine();
  private TrackingLine lowLabel = new TrackingLine();
  /**
   * Pens at the highest high and the lowest low of the last drawn bars, chosen in updateLabels and
   * used by drawLabels for the leader lines.
   */
  private CyclePen highPoint;
  private CyclePen lowPoint;

  /** 数据种类 */
  protected ChartDataTypeParam dataType;

  /** 字型 */
  protected Font font = new Font("Dialog", Font.PLAIN, 12);
  /**
   * Set whenever the inputs change; refresh rebuilds the points only while it is true and then
   * clears it.
   */
  protected boolean dirty = true;
  /**
   * Screen-space pens for the current view, replaced wholesale by the build methods; code that
   * walks or rebuilds it synchronizes on this list.
   */
  protected ArrayList points = new ArrayList();

  /** 线的属性 */
  protected HisDataLineProperty property = new HisDataLineProperty();

  public void attachChart(ChartComponent chart) {
    setComponent(chart);
  }

  public ChartComponent getChart() {
    return (ChartComponent) getComponent();
  }

  /**
   * Scans the whole list for the pen whose x index is closest to x. The starting distance of 1000
   * means a pen 1000 px or more away is never chosen, ties keep the earlier pen, and an empty list
   * returns null.
   */
  public PenBinding findNearestPoint(int x) {
    int nearestIndex = -1;
    int nearestDistance = 1000;
    HistoryPen nearestPoint = null;
    synchronized (points) {
      for (int i = 0; i < points.size(); i++) {
        HistoryPen p = (HistoryPen) points.get(i);
        int d = Math.abs(x - p.index);
        if (nearestDistance > d) {
          nearestDistance = d;
          nearestIndex = i;
          nearestPoint = p;
        }
      }
    }
    if (nearestIndex < 0 || nearestPoint == null) {
      return null;
    }

    return new PenBinding(nearestIndex, nearestPoint);
  }

  /**
   * 设定数据种类<br>
   * @return true: 与设定前的数据种类不同<br>
   */
  public boolean setDataType(ChartDataTypeParam nd) {
    // Returns false without marking dirty when the same type is set again; when no type is stored
    // yet, the new one is always stored.
    if (this.dataType != null && this.dataType.equals(nd)) {
      return false;
    }
    this.dataType = nd;
    this.dirty = true;

    return true;
  }

  /**
   * 描绘历史数据
   * @param g Graphics
   */
  @Override
  public void paint(Graphics g) {
    // Draws the yesterday-close line first so the series paints over it; the method returns at
    // once unless the cycle is 317.
    drawClosePrice(g);
    if (labelWidth == 0) {
      labelWidth = g.getFontMetrics(font).stringWidth(bidLabel);
    }
    synchronized (points) {
      // An empty list draws nothing; tick data is recognised by its pen class rather than by the
      // cycle.
      if (points.size() > 0) {
        Object o = points.get(0);
        if (o instanceof TickPen) {
          this.drawTickPoints(g);
          return;
        } else {
          //分时图 (周期 317)
          if (getChart().getChartStyle().getChartParam().getCycle() == 317) {
            this.drawTimeShareLine(g);
          } else {
            // A lineType that matches none of these three styles draws no bars.
            if (lineType.equalsIgnoreCase(DOT_STYLE)) {
              this.drawDot(g);
            } else if (lineType.equalsIgnoreCase(KLINE_STYLE)) {
              this.drawKLine(g);
            } else if (lineType.equalsIgnoreCase(POLELINE_STYLE)) {
              this.drawPolyline(g);
            }
          }
        }
      }
    }
  }

  private void drawClosePrice(Graphics g) {
    ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
        getChartStyle();
    if (chartCanvas == null) return;
    ChartDataTypeParam param = chartCanvas.getChartParam();
    if (param == null) return;
    if (param.getCycle() != 317) return;
    // Drawing on a copy keeps the 2-px stroke and the colour out of g; the finally block disposes
    // of the copy even if the price lookup throws.
    Graphics2D oldGc = (Graphics2D) g.create();
    try {
      Color color = property.getHisDataLine_YClosePrice();
      double yclosePrice = OrigDataCaptain.getInstance().getYclosePrice(param.
          getInstrument().getInstrument());
      ValueRange valueRange = chartCanvas.getClippedRange();
      // Maps the previous close with the same clipped range the builders use, so the line meets
      // the plotted prices.
      int y = ChartUtil.interpolateRound( (float) yclosePrice,
                                         valueRange.getMaxValue(),
                                         valueRange.getMinValue(),
                                         0,
                                         chartCanvas.getCanvasSize().height);
      oldGc.setStroke(new BasicStroke(2.0f));
      oldGc.setColor(color);
      oldGc.drawLine(0, y, chartCanvas.getCanvasSize().width, y);
    } finally {
      oldGc.dispose();
    }
  }

  protected void drawDot(Graphics g) {
  }

  /**
   * 绘制一个OHLC格式的线条，而非蜡烛。
   * @param pen OHLC 记录点
   * @param g Graphics 图形
   */
  public void drawOhlcBar(CyclePen pen, Graphics g) {
    // Draws a vertical stroke from the high y (endValue) to the low y (minValue), a left tick at
    // the open y and a right tick at the close y.
    int x = pen.index - originX;
    int x1 = x - halfBar;
    int x2 = x + halfBar;
    // Colour comes from comparing the open and close y values, the same test drawCandle uses to
    // choose between a filled and a hollow body.
    if (pen.startValue < pen.maxValue) {
      g.setColor(this.property.getFallColor());
    } else {
      g.setColor(this.property.getRiseColor());
    }
    g.drawLine(x, pen.endValue, x, pen.minValue);
    g.drawLine(x1, pen.startValue, x, pen.startValue);
    g.drawLine(x, pen.maxValue, x2, pen.maxValue);
  }

  /**
   * 必要时重新计算描绘用的点
   */
  @Override
  public void refresh() {
    ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
        getChartStyle();
    if (chartCanvas != null) {
      ChartDataTypeParam param = chartCanvas.getChartParam();
      // A displayed canvas forces a rebuild on every refresh; otherwise only an earlier change to
      // the data, data type or style triggers one.
      if (chartCanvas.isDisplayed()) {
        this.dirty = true;
      }

      if (dirty) {
        // The layout is copied before building because the builders read visibleRange, cycleWidth
        // and chartSize from these fields.
        updateLayout();
        int cycle = param.getCycle();
        if (cycle == HistoryDataType.TIK_CYCLE) {
          this.buildTickPoints();
        } else if (cycle == 317) {
          buildTimeSharePoints();
        } else {
          this.buildCandlePoints();
        }

        // Cleared after building, which also clears any dirty flag updateLayout has just set.
        dirty = false;
      }
    }
  }

//分时图
  private void buildTimeSharePoints() {
    try {
      ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
          getChartStyle();
      String instrument = chartCanvas.getChartParam().getInstrument().
          getInstrument();
      double yClosePrice = OrigDataCaptain.getInstance().getYclosePrice(
          instrument);
      Date openTime = OrigDataCaptain.getInstance().getMktOpenTime(instrument);
      Date closeTime = OrigDataCaptain.getInstance().getMktCloseTime(
          instrument);
      // A null open or close time throws here, before points is cleared; the catch prints the
      // trace and leaves the old points in place.
      long openTimeMillis = openTime.getTime();
      long closeTimeMillis = closeTime.getTime();

      synchronized (points) {
        points.clear();
        HistoryData[] datas = this.data;
        if (datas != null && datas.length > 0) {
          Dimension showSize = this.chartSize;
          ValueRange vvo = chartCanvas.getClippedRange();

          // Unlike the candle builder, this places every record and not just the viewport, taking
          // x from the record's timestamp between market open and close, across 0 to the chart
          // width.
          for (HistoryData hd1 : datas) {
            HistoryData hd = hd1;
            CycleData od = (CycleData) hd;
            long dataTime = od.getDataTime();
            CyclePen pen = new CyclePen(od);
            pen.index = ChartUtil.interpolateLong(dataTime, openTimeMillis,
                                                  closeTimeMillis, 0,
                                                  showSize.width);
            // Invalid records are kept but marked invisible, so getVisiblePoints drops them and
            // their maxValue stays unset; maxValue holds the close y here.
            pen.visible = hd.isValid();
            if (pen.visible) {
              pen.maxValue = ChartUtil.interpolateRound(od.getClosePrice(),
                  vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);
            }
            points.add(pen);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 调查是否有必要重新描绘。
   */
  @Override
  public void checkRefresh() {
  }

  /**
   * 可视范围、宽度、价格范围或图表大小变化时，更新布局并标记需要重新计算。<br>
   */
  private void updateLayout() {
    ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
        getChartStyle();

    DataUnitRange vr = chartCanvas.getViewport();
    // Each flag below is true when the stored value still equals the canvas's current one; a null
    // stored price range or size counts as a mismatch.
    boolean isVisibleRangeChanged = this.visibleRange.equals(vr);
    boolean isCycleWidthChanged = (this.cycleWidth ==
                                   chartCanvas.getCanvas().getCycleWidth()) ?
        true : false;
    boolean isBarSpacingChanged = (this.barSpacing ==
                                   chartCanvas.getCanvas().getBarSpacing()) ?
        true : false;

    boolean isRangeChanged = true;
    if (this.priceRange == null) {
      isRangeChanged = false;
    } else if (!this.priceRange.equals(chartCanvas.getClippedRange())) {
      isRangeChanged = false;
    }

    boolean isSizeChanged = true;
    if (this.chartSize == null) {
      isSizeChanged = false;
    } else if (!this.chartSize.equals(chartCanvas.getCanvasSize())) {
      isSizeChanged = false;
    }

    // Any mismatch copies all five values from the canvas again and sets dirty.
    if (!isVisibleRangeChanged || !isCycleWidthChanged || !isBarSpacingChanged ||
        !isRangeChanged || !isSizeChanged) {
      this.visibleRange = (DataUnitRange) vr.clone();
      this.cycleWidth = chartCanvas.getCanvas().getCycleWidth();
      this.barSpacing = chartCanvas.getCanvas().getBarSpacing();
      this.chartSize = chartCanvas.getCanvasSize();
      this.priceRange = chartCanvas.getClippedRange();
      this.dirty = true;
    }

    // Recomputed on every call and rounded up: barSpacing 4 gives halfBar 2 (a body 3 px wide),
    // and cycleWidth 9 gives originX 5.
    this.halfBar = (this.barSpacing + 1) / 2;
    this.originX = (this.cycleWidth + 1) / 2;

  }

  /**
   * 计算K线描绘用的点。
   */
  protected void buildCandlePoints() {
    synchronized (points) {
      points.clear();

      HistoryData[] datas = this.data;
      if (datas != null && datas.length > 0) {
        Dimension showSize = this.chartSize;
        ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
            getChartStyle();
        ValueRange vvo = chartCanvas.getClippedRange();

        // Kept for updateLabels: point j of the list is the record data[startIndex + j].
        this.startIndex = visibleRange.getFirstDataUnit();
        int lastXIndex = visibleRange.getLastDataUnit();
        int xpos = visibleRange.getFirstDataPos();

        if ((enabled) &&
            (startIndex >= 0)) {
          int adjust_start_index = startIndex;

          // Capacity covers the lastXIndex - start + 1 pens plus one spare; a negative count is
          // clamped to 0.
          int len = lastXIndex - adjust_start_index + 2;
          points.ensureCapacity(len > 0 ? len : 0);

          for (int i = adjust_start_index; i <= lastXIndex; i++) {
            CycleData od = (CycleData) datas[i];
            CyclePen pen = new CyclePen(od);
            // Each later record steps left by cycleWidth from the first data position; with xpos
            // 500 and cycleWidth 8, records start, start+1 and start+2 sit at 500, 492 and 484.
            pen.index = xpos - cycleWidth * (i - adjust_start_index);
            // The four prices fill the pen as open to startValue, high to endValue, low to
            // minValue and close to maxValue, and every cycle painter reads them in that order.
            pen.startValue = ChartUtil.interpolateRound(od.getOpenPrice(),
                vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);
            pen.endValue = ChartUtil.interpolateRound(od.getHighPrice(),
                vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);
            pen.minValue = ChartUtil.interpolateRound(od.getLowPrice(),
                vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);
            pen.maxValue = ChartUtil.interpolateRound(od.getClosePrice(),
                vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);

            points.add(pen);
          }
        }
      }
    }
  }

  /**
   * 计算Tick描绘用的点。
   */
  protected void buildTickPoints() {
    synchronized (points) {
      points.clear();

      if (this.data != null && this.data.length > 0) {
        Dimension showSize = this.chartSize;
        ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
            getChartStyle();
        ValueRange vvo = chartCanvas.getClippedRange();

        // Leaves startIndex untouched; tick pens never get high or low labels.
        int adjust_start_index = visibleRange.getFirstDataUnit();
        int lastXIndex = visibleRange.getLastDataUnit();
        int xpos = visibleRange.getFirstDataPos();

        if (this.enabled &&
            adjust_start_index >= 0) {

          int len = lastXIndex - adjust_start_index + 2;
          points.ensureCapacity(len > 0 ? len : 0);

          for (int i = adjust_start_index; i <= lastXIndex; i++) {
            TikData d = (TikData) this.data[i];
            TickPen pen = new TickPen(d);
            // The extra half cycle moves each tick to the centre of its cell; xpos 500 and
            // cycleWidth 8 put the first tick at 496 and the next at 488.
            pen.index = xpos - cycleWidth * (i - adjust_start_index) -
                cycleWidth / 2;
            // Bid goes to buyValue and ask to sellValue, the two series that drawTickPoints joins.
            pen.buyValue = ChartUtil.interpolateRound((float) d.getBid(),
                vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);
            pen.sellValue = ChartUtil.interpolateRound((float) d.getAsk(),
                vvo.getMaxValue(), vvo.getMinValue(), 0, showSize.height);

            points.add(pen);
          }
        }
      }
    }
  }

  protected void drawKLine(Graphics g) {
    synchronized (points) {
      int pointsSize = points.size();
      // Extremes are reset on each paint so the labels follow only the bars now in view.
      this.resetExtremes();
      for (int i = 0; i < pointsSize; i++) {
        CyclePen pen = (CyclePen) points.get(i);
        // Tracks the extremes in the same pass that draws the bars, then places the labels and
        // draws them over the candles.
        trackExtremes(pen, i);
        this.drawCandle(pen, g);
      }
      updateLabels();
      drawLabels(g);
    }
  }

  public void drawPolyline(Graphics g) {
    synchronized (points) {
      int pointsSize = points.size();
      this.resetExtremes();
      for (int i = 0; i < pointsSize; i++) {
        CyclePen pen = (CyclePen) points.get(i);
        trackExtremes(pen, i);
        // Same flow as drawKLine, with OHLC bars in place of candles.
        this.drawOhlcBar(pen, g);
      }
      updateLabels();
      drawLabels(g);
    }
  }

  private void resetExtremes() {
    // Zeroing both prices makes the next trackExtremes call seed them from its own bar.
    maxIndex = 0;
    minIndex = 0;
    maxPrice = 0.0f;
    minPrice = 0.0f;
  }

  private void drawLabels(Graphics g) {
    g.setColor(Color.CYAN);
    // A leader line runs from the high bar's centre to the label's right end when the bar lies
    // right of the label start, to its left end when the bar lies left of it, and is not drawn
    // when they are equal.
    if (highPoint.index > highLabel.getBestPos()) {
      g.drawLine(highPoint.index - originX, highPoint.endValue,
                 highLabel.getBestPos() + highLabel.getWidth(),
                 highLabel.getLimit());
    }
    if (highPoint.index < highLabel.getBestPos()) {
      g.drawLine(highPoint.index - originX, highPoint.endValue,
                 highLabel.getBestPos(),
                 highLabel.getLimit());
    }
    // The high label is underlined across its width at its baseline before the text is drawn.
    g.drawLine(highLabel.getBestPos(), highLabel.getLimit(),
               highLabel.getBestPos() + highLabel.getWidth(),
               highLabel.getLimit());
    g.drawString(highLabel.getLabel(), highLabel.getBestPos(),
                 highLabel.getLimit());
    // The low label uses the opposite ends (the left end when the bar lies to the right) and has
    // no underline.
    if (lowPoint.index > lowLabel.getBestPos()) {
      g.drawLine(lowPoint.index - originX, lowPoint.minValue,
                 lowLabel.getBestPos(),
                 lowLabel.getLimit());
    }
    if (lowPoint.index < lowLabel.getBestPos()) {
      g.drawLine(lowPoint.index - originX, lowPoint.minValue,
                 lowLabel.getBestPos() + lowLabel.getWidth(),
                 lowLabel.getLimit());
    }
    g.drawString(lowLabel.getLabel(), lowLabel.getBestPos(),
                 lowLabel.getLimit());
  }

  private void updateLabels() {
    int len = points.size();
    // maxIndex and minIndex are point indexes, so startIndex maps them back to records; this
    // relies on buildCandlePoints having set startIndex for these same points.
    CycleData hisData1 = (CycleData) data[startIndex + maxIndex];
    CycleData hisData2 = (CycleData) data[startIndex + minIndex];
    String maxStr = String.valueOf(hisData1.getHighPrice());
    String minStr = String.valueOf(hisData2.getLowPrice());
    // If the instrument lookup or the digit formatting throws, the plain String.valueOf text stays
    // as the label.
    try {
      String instrument = getChart().getChartStyle().getChartParam().
          getInstrument().getInstrument();
      maxStr = NumberFormats.formatWithInstrumentDigits(instrument,
          hisData1.getHighPrice());
      minStr = NumberFormats.formatWithInstrumentDigits(instrument,
          hisData2.getLowPrice());
    } catch (Exception e) {
    }
    highLabel.setLabel(maxStr);
    lowLabel.setLabel(minStr);
    highPoint = (CyclePen) points.get(maxIndex);
    lowPoint = (CyclePen) points.get(minIndex);
    for (int i = 0; i < len; i++) {
      CyclePen pen = (CyclePen) points.get(i);
      // xPos is the left edge of the bar's body, the same value drawCandle uses for xx.
      int xPos = pen.index - originX - halfBar + 1;
      // The first pass seeds both tracking lines. Their offset is the body width. The low label's
      // baseline starts at the lowest low y, and the high label's starts 13 px below the highest
      // high y. Each line starts at the x index of its extreme bar.
      if (i == 0) {
        lowLabel.setOffset(halfBar * 2 - 1);
        highLabel.setOffset(halfBar * 2 - 1);
        lowLabel.setLimit(lowPoint.minValue);
        highLabel.setLimit(highPoint.endValue + 13);
        lowLabel.startAt(lowPoint.index);
        highLabel.startAt(highPoint.index);
      }
      // Every bar then passes its left edge and its high or low y to the tracking lines.
      highLabel.setValue(xPos);
      lowLabel.setValue(xPos);
      lowLabel.update(lowLabel.getLimit(), pen.minValue);
      highLabel.update(pen.endValue, highLabel.getLimit());
    }
  }

  private void trackExtremes(CyclePen pen, int index) {
    HistoryData hisData = pen.getHistory();
    // Both prices below 1e-7 means the reset state, so the first bar seeds them and index 0 stays
    // the extreme. Later bars replace an extreme only when strictly beyond it, so on a tie the
    // earlier bar keeps the label.
    if (maxPrice < 0.0000001 && minPrice < 0.0000001) {
      maxPrice = ( (CycleData) hisData).getHighPrice();
      minPrice = ( (CycleData) hisData).getLowPrice();
    } else {
      float hprice = ( (CycleData) hisData).getHighPrice();
      float lprice = ( (CycleData) hisData).getLowPrice();
      if (maxPrice < hprice) {
        maxIndex = index;
        maxPrice = hprice;
      }
      if (minPrice > lprice) {
        minIndex = index;
        minPrice = lprice;
      }
    }
  }

  protected void drawCandle(CyclePen pen, Graphics g) {
    // x is the candle's centre and xx the left edge of its body; with index 104, originX 4 and
    // halfBar 3, x is 100 and the 5-px body spans 98 to 102.
    int x = pen.index - originX;
    int xx = x - halfBar + 1;

    CycleData od = (CycleData) pen.getHistory();
    Color priceColor = null;
    //根据开盘价和收盘价决定颜色
    if (od.getClosePrice() >= od.getOpenPrice() - 0.0000001) {
      priceColor = this.property.getRiseColor();
    } else {
      priceColor = this.property.getFallColor();
    }
    g.setColor(priceColor);
    // Compares y values rather than prices; the wicks run from the ends of the body to the high
    // (endValue) and the low (minValue).
    if (pen.startValue < pen.maxValue) {
      //开盘价高于收盘价：实心蜡烛
      g.drawLine(x, pen.startValue, x, pen.endValue);
      g.drawLine(x, pen.minValue, x, pen.maxValue);
      g.fillRect(xx, pen.startValue, halfBar * 2 - 1,
                 pen.maxValue - pen.startValue);
    } else {
      // Equal open and close y draws one horizontal stroke as wide as the body instead of a
      // rectangle of zero height.
      if (pen.startValue == pen.maxValue) {
        //开盘价等于收盘价：画横线
        g.drawLine(x, pen.maxValue, x, pen.endValue);
        g.drawLine(x, pen.minValue, x, pen.startValue);
        g.drawLine(xx, pen.maxValue, xx + halfBar * 2 - 2, pen.maxValue);
        return;
      } else {
        //开盘价低于收盘价：空心蜡烛
        g.drawLine(x, pen.maxValue, x, pen.endValue);
        g.drawLine(x, pen.minValue, x, pen.startValue);
        g.drawRect(xx, pen.maxValue, halfBar * 2 - 1,
                   pen.startValue - pen.maxValue);
      }
    }
  }

  protected void drawTimeShareLine(Graphics g) {
    // Works on a snapshot of the visible pens, so the drawing happens without holding the points
    // lock, and skipped invalid records leave their neighbours joined directly.
    List points = getVisiblePoints();
    if (points.isEmpty()) {
      return;
    }

    CyclePen prev = (CyclePen) points.get(0);
    Color timeShareColor = this.property.getHisDataLine_TimeShare_Color();
    g.setColor(timeShareColor);
    for (HistoryPen pen : (List<HistoryPen>) points) {
      CyclePen cur = (CyclePen) pen;
      // Each segment joins a pen to the previous visible one, shifted 1 px left; the first
      // iteration draws a zero-length segment at the first pen.
      g.drawLine(cur.index - 1, cur.maxValue, prev.index - 1, prev.maxValue);

      prev = cur;
    }
  }

  private List getVisiblePoints() {
    List ret = new ArrayList();

    synchronized (points) {
      for (HistoryPen pen : (ArrayList<HistoryPen>) points) {
        if (pen.visible) {
          ret.add(pen);
        }
      }
      return ret;
    }
  }

  protected void drawTickPoints(Graphics g) {
    // A negative canvas-unit count is the case that adds the Bid/Ask markers at the first tick
    // pen; get(0) needs a non-empty list, which paint ensures before calling.
    int canvingUnitCount = visibleRange.getCanvasUnit();
    synchronized (points) {
      int pointsSize = points.size();
      TickPen prev = (TickPen) points.get(0);
      Color buyColor = this.property.getHisDataLine_Tik_Buy_Color();
      Color sellColor = this.property.getHisDataLine_Tik_Sell_Color();
      if (canvingUnitCount < 0) {
        //绘制 Bid/Ask 标签
        g.setFont(this.font);
        g.setColor(buyColor);
        // Each marker is a short arrow, two diagonal strokes meeting a 5-px horizontal stroke at
        // the line's y. The Bid text sits 3 px above its line and the Ask text half a font height
        // plus 3 px below its line.
        g.drawLine(prev.index + 3, prev.buyValue - 2, prev.index + 5,
                   prev.buyValue);
        g.drawLine(prev.index + 3, prev.buyValue + 2, prev.index + 5,
                   prev.buyValue);
        g.drawLine(prev.index, prev.buyValue, prev.index + 5, prev.buyValue);
        g.drawString(bidLabel, prev.index + 2, prev.buyValue - 3);
        g.setColor(sellColor);
        g.drawLine(prev.index + 3, prev.sellValue - 2, prev.index + 5,
                   prev.sellValue);
        g.drawLine(prev.index + 3, prev.sellValue + 2, prev.index + 5,
                   prev.sellValue);
        g.drawLine(prev.index, prev.sellValue, prev.index + 5, prev.sellValue);
        int fontHeight = g.getFontMetrics(font).getHeight();
        g.drawString(askLabel, prev.index + 2,
                     prev.sellValue + fontHeight / 2 + 3);
      }

      for (int i = 0; i < pointsSize; i++) {
        TickPen cur = (TickPen) points.get(i);
        g.setColor(buyColor);
        // Joins each consecutive pair of pens for both bid and ask; the first pass draws a
        // zero-length segment because prev starts at the first pen.
        g.drawLine(cur.index - 1, cur.buyValue, prev.index - 1, prev.buyValue);
        g.setColor(sellColor);
        g.drawLine(cur.index - 1, cur.sellValue, prev.index - 1, prev.sellValue);

        prev = cur;
      }

      return;
    }
  }

  /**
   * 设定历史数据<br>
   */
  public void setData(HistoryData[] datas) {
    // Keeps the array reference rather than a copy. Clearing points and flagging both the canvas
    // layout and this pen makes the next refresh rebuild from the new records.
    this.data = datas;

    points.clear();
    ((ChartComponent) canvasComponent).getChartStyle().setLayoutDirty(
        true);
    this.dirty = true;
    return;
  }

  /**
   * 决定分时图的数据范围（以昨收价为中心）。<br>
   */
  private ValueRange computeCloseRange() {
    HistoryData[] datas = this.data;
    ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
        getChartStyle();

    // bmax becomes the largest distance of any valid in-session high or low from yesterday's
    // close, and the range takes that distance on both sides; a close of 100, highs up to 103 and
    // lows down to 98 give bmax 3 and a range of 103 to 97.
    double bmax = 0.0000000;
    boolean bvalid = false;
    String instrument=chartCanvas.getChartParam().getInstrument().getInstrument();

    double yClosePrice = OrigDataCaptain.getInstance().getYclosePrice(instrument);
    try {

      Date openTime = OrigDataCaptain.getInstance().getMktOpenTime(instrument);
      Date closeTime = OrigDataCaptain.getInstance().getMktCloseTime(
          instrument);
      long openTimeMillis = openTime.getTime();
      long closeTimeMillis = closeTime.getTime();
      if (datas != null && datas.length > 0) {

        for (HistoryData hd : datas) {
          if (!hd.isValid()) {
            continue;
          }
          // Records outside the session, invalid records and prices at or below 1e-6 are ignored.
          if (hd.getDataTime() < openTimeMillis ||
              hd.getDataTime() > closeTimeMillis) {
            continue;
          }
          CycleData d = ( (CycleData) hd);
          double v;
          if (d.getHighPrice() > 0.000001) {
            v = d.getHighPrice();
            bmax = Math.max(bmax, Math.abs(v - yClosePrice));
            bvalid = true;
          }
          if (d.getLowPrice() > 0.000001) {
            v = d.getLowPrice();
            bmax = Math.max(bmax, Math.abs(v - yClosePrice));
            bvalid = true;
          }
        }
      }
    } catch (Exception e) {
      // If a lookup or the scan fails, the trace is printed and the range is built from whatever
      // had been scanned.
      e.printStackTrace();
    }

    float close = (float) OrigDataCaptain.getInstance().
                  getYclosePrice(instrument);
    // With no usable price, both ends of the range collapse onto the close.
    if (bvalid) {
      return new ValueRange((float) (yClosePrice + bmax),
                            (float) (yClosePrice - bmax));
    } else {
      return new ValueRange(close, close);
    }
  }

  private ValueRange computeRange() {

    HistoryData[] datas = this.data;
    ChartCanvas chartCanvas = ((ChartComponent) this.canvasComponent).
        getChartStyle();

    // The starting values of plus and minus one million are replaced by the first price seen; if
    // every cycle record in the viewport is invalid, they survive as a max of -1e6 and a min of
    // 1e6.
    double bmin = 1000000;
    double bmax = -1000000;

    DataUnitRange vr = chartCanvas.getViewport();
    if (datas != null && datas.length > 0 && vr.isValid()) {

      int vstart = vr.getFirstDataUnit(); //DataUnit in viewport.
      int vend = vr.getLastDataUnit();

      // The record type is taken from the first element; vstart and vend index the whole array and
      // must lie inside it.
      if (datas[0] instanceof TikData) {
        TikData[] tds = Arrays.asList(datas).
            toArray(new TikData[0]);

        for (int i = vstart; i <= vend; i++) {
          // For ticks, both bid and ask widen the range.
          double v = tds[i].getBid();
          bmin = bmin < v ? bmin : v;
          bmax = bmax > v ? bmax : v;

          v = tds[i].getAsk();
          bmin = bmin < v ? bmin : v;
          bmax = bmax > v ? bmax : v;
        }
      } else if (datas[0] instanceof CycleData) {
        CycleData[] tds = Arrays.asList(datas).
            toArray(new CycleData[0]);
        for (int i = vstart; i <= vend; i++) {
          // Invalid cycle records are skipped; only highs feed the max and only lows the min.
          if (!tds[i].isValid()) {
            continue;
          }

          double v1 = tds[i].getHighPrice();
          double v2 = tds[i].getLowPrice();
          bmin = bmin < v2 ? bmin : v2;
          bmax = bmax > v1 ? bmax : v1;
        }

        String instrument = chartCanvas.getChartParam().getInstrument().getInstrument();
        //根据设定的报价线种类扩大表示范围，包含当前的ask
        switch (WrtcConfig.getQuoteLineType()) {
          case BID:
            break;
          // BID_ASK falls through to ASK, so both raise the max to the live ask when a quote
          // exists; BID and any other type leave the scanned range as it is.
          case BID_ASK:
          case ASK:
            QuoteData qod = OrigDataCaptain.getInstance().
                getQuoteData(instrument);
            if (qod != null) {
              bmax = bmax > qod.getAsk() ? bmax : qod.getAsk();
            }

        }
      }
    } else {
      // No data or an invalid viewport gives a zero range.
      bmax = 0;
      bmin = 0;
    }

    return new ValueRange((float) bmax, (float) bmin);
  }

  /**
   * 取得价格表示范围。分时图时以昨收价为中心，其他时为可视范围内的最大值和最小值。<br>
   */
  @Override
  public ValueRange getValueRange() {
    // Cycle 317 is the time-share chart, the same value that paint and refresh test.
    int cycle = this.getChart().getChartStyle().getChartParam().getCycle();
    if (cycle == 317) {
      return computeCloseRange();
    } else {
      return computeRange();
    }
  }

  public String getLineType() {
    return lineType;
  }

  public void setLineType(String lineType) {
    // A null style is ignored. This equality test is case-sensitive while paint matches styles
    // ignoring case, so a change only in case still marks the pen dirty.
    if (lineType == null) {
      return;
    }
    //与当前的样式不同时才更新
    if (!this.lineType.equals(lineType)) {
      this.lineType = lineType;
      this.dirty = true;
    }
  }

  public HisDataLineProperty getProperty() {
    // Returns property.clone() rather than the live object; setProperty stores the given object
    // itself.
    return (HisDataLineProperty) this.property.clone();
  }

  public void setProperty(HisDataLineProperty newProperty) {
    this.property = newProperty;
  }

  @Override
  public void updateClientColor() {
    // Reads the rise, fall, dot, tick bid/ask and time-share colours again from the WrtcColor
    // settings; the yesterday-close colour is not set here.
    property.setHisDataLine_Dot_Color(WrtcColor.Color_HisDataLine_Dot);
    property.setFallColor(WrtcColor.Color_HisDataLine_Fall);
    property.setRiseColor(WrtcColor.Color_HisDataLine_Rise);

    property.setHisDataLine_Tik_Buy_Color(WrtcColor.Color_HisDataLine_Tik_Buy);
    property.setHisDataLine_Tik_Sell_Color(WrtcColor.
                                           Color_HisDataLine_Tik_Sell);
    property.setHisDataLine_TimeShare_Color(WrtcColor.
                                            Color_HisDataLine_TimeShare);
  }

  @Override
  public void changeLookAndFeel(String lookAndFeel) {
    // The look-and-feel name is not used; any change just applies the configured colours again.
    updateClientColor();
  }
}
