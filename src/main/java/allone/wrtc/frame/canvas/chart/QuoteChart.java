/*
 * A vertical price ordinate that draws bid and ask quote labels over its tick scale and passes
 * live quotes to them. On a Right_Common axis, a vertical mouse drag changes the main area's zoom
 * level. When the owning chart has cycle 317 and this axis is Right_TimeShare, the scale lines
 * become percentage offsets from the previous close. The price format takes its decimal count from
 * the instrument's digit settings.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.config.WrtcConfig;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormatter;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * 曲线图各个附属组件
 */
public class QuoteChart  extends OrdinateCanvas{

    protected QuoteLabelComponent bidLine =
            new QuoteLabelComponent(this, QuoteLineType.BID);
    protected QuoteLabelComponent askLine =
            new QuoteLabelComponent(this, QuoteLineType.ASK);

    /**
     * Label visibility follows the configured quote line type: bid only, ask only, or both. Any
     * other value leaves both at their defaults.
     */
    public QuoteChart(OrdinateType ordinateType){
        super(ordinateType);
        //初始化判断
        switch (WrtcConfig.getQuoteLineType()){
            case BID:
                askLine.setVisible(false);
                bidLine.setVisible(true);
                break;
            case ASK:
                askLine.setVisible(true);
                bidLine.setVisible(false);
                break;
            case BID_ASK:
                askLine.setVisible(true);
                bidLine.setVisible(true);
                break;
        }
    }

    public QuoteLabelProperty updateOrdinateComponent(){
        return bidLine.getProperty();
    }

    /**
     * A null property is ignored. Otherwise both labels share the same object, which
     * updateOrdinateComponent then returns through the bid label.
     */
    public void setLabelProperty(QuoteLabelProperty property){
        if(property == null){return;}
        askLine.setProperty(property);
        bidLine.setProperty(property);
    }

    public void setOwner(HistoryChart owner){
        this.setCanvas(owner);
    }

    /**
     * 更新实时报价
     */
    public void updateQuote(QuoteData quote){
        bidLine.setQuote(quote);
        askLine.setQuote(quote);
    }

    @Override
    public void refreshAll(){
        super.refreshAll();
        bidLine.refresh();
        askLine.refresh();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        bidLine.checkRefresh();
        askLine.checkRefresh();
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // The work is done on a copy of the graphics context, clipped to the canvas size and
        // disposed in finally, so the clip does not leak back to the caller's context.
        Graphics2D g2d = (Graphics2D)g.create();
        try{
            g2d.setClip(new Rectangle(canvasSize));
            paintTickLines(g2d);
            drawComponents(g2d);
        } finally {
            g2d.dispose();
        }
    }

    /**
     * 绘制买价和卖价线
     */
    protected void paintTickLines(Graphics g){
        // Only Right_TimeShare skips the labels; every other ordinate type draws bid then ask.
        switch (ordinateType){
            default:
                bidLine.render(g);
                askLine.render(g);
                break;
            case Right_TimeShare:
                break;
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Clearing both points makes the next drag start a fresh reference instead of jumping from
        // a stale position.
        currentPoint = null;
        previousPoint = null;
        mouseActive = false;
    }

    protected Point previousPoint;
    protected Point currentPoint;

    @Override
    public void mouseDragged(MouseEvent e) {
        //已经支持拖拽定位默认不支持
        boolean allow = false;
        switch (ordinateType) {
            default:
                break;
            case Right_Common:
                //拖拽分割线定位
                allow = true;
                break;
        }

        // Dragging works only on Right_Common, after mouseActive is set, and when the owner is a
        // HistoryChart. The first event just seeds the reference point. After that, moving down
        // lowers the zoom level by 1 and moving up raises it by 1.
        if(allow && mouseActive) {
            if(parentCanvas instanceof HistoryChart){
                Point newPnt = e.getPoint();
                if (previousPoint == null) {
                    currentPoint = newPnt;
                    previousPoint = newPnt;
                    return;
                }
                currentPoint = newPnt;
                if (currentPoint.y > previousPoint.y) {
                    this.scrollDown();
                } else if (currentPoint.y < previousPoint.y) {
                    this.scrollUp();
                }
                previousPoint = newPnt;
            }
        }
    }

    private void scrollUp() {
        int currentHisUnit = parentCanvas.getMainArea().getZoomLevel();
        parentCanvas.getMainArea().setZoomLevel(currentHisUnit + 1);
    }

    private void scrollDown() {
        int currentHisUnit = parentCanvas.getMainArea().getZoomLevel();
        parentCanvas.getMainArea().setZoomLevel(currentHisUnit - 1);
    }

    @Override
    public String getPriceFormat(){
        // The decimal count is the instrument's digit plus extra digit, for example 4 + 1 = 5. It
        // stays 2 when the instrument is unknown or any lookup throws.
        int digitLimit = 2;

        try {
            Instrument chartIns = parentCanvas.getChartDataType().getInstrument();
            if(chartIns != null){
                Instrument ins = OrigDataCaptain.getInstance()
                        .getInstrument(chartIns.getInstrument());
                digitLimit = ins == null? 2 : (ins.getDigit() + ins.getExtraDigit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NumberFormatter.buildPattern(digitLimit);
    }

    @Override
    public List buildScaleLines() {
        // Without an owner the list is empty. A time-share cycle on a Right_TimeShare axis uses
        // the percentage scale, and every other case uses the base scale.
        CanvasBase owner = parentCanvas;
        if(owner != null){
            if(owner.getChartDataType().getCycle() == 317
                    && ordinateType.equals(OrdinateType.Right_TimeShare)){
                return repaintOrdinateComponent();
            }
            return super.buildScaleLines();
        }
        return new ArrayList(0);
    }

    /**
     * Works only when the value range reports isInverted; otherwise the list stays empty. Each
     * major step value inside (0, height] pixels gets a label with the absolute percent change
     * from yesterday's close. For example, close 100 and value 101 format 0.01 with two digits.
     * Precision marks the direction: 2 above the close, 1 below it, and 0 within 1e-6.
     */
    protected List repaintOrdinateComponent() {
        Instrument instrument = parentCanvas.getChartDataType().getInstrument();
        double closePrice = OrigDataCaptain.getInstance().getYclosePrice(instrument.getInstrument());
        ArrayList linkedList = new ArrayList();
        ValueRange dataRange = this.getData();
        if (dataRange.isInverted()) {
            float max = dataRange.getMaxValue();
            float min = dataRange.getMinValue();
            float[] steps = this.computeScaleStep(min);
            float start = steps[0];
            float step = steps[1];
            int pixel = 0;
            float scaleValue = start;

            while(scaleValue < max + step) {               //计算刻度值
                pixel = ChartUtil.interpolateRound(scaleValue, max, min, 0, this.canvasSize.height);
                if (pixel <= this.canvasSize.height && pixel > 0) { //刻度在范围内
                    double subPrice =  scaleValue - closePrice;
                    String valuePrecent = NumberFormats.formatPercentWithDigits(Math.abs(subPrice / closePrice), 2);
                    ScaleParam sp = new ScaleParam(1, true);
                    if(Math.abs(subPrice) < 1.0E-6){                 //小于0.000001
                        sp.setPrecision(0);
                    }else{
                        sp.setPrecision(subPrice > 1.0E-6? 2: 1);
                    }
                    sp.name = valuePrecent;
                    sp.value = pixel;
                    linkedList.add(sp);
                }

                //计算小刻度
                float subScaleValue = scaleValue;
                for (int i = 0; i < 4; i++) {
                    subScaleValue -= step / 5;
                    pixel = ChartUtil.interpolateRound(subScaleValue, max, min, 0, this.canvasSize.height);
                    if (pixel > this.canvasSize.height || pixel < 0) {
                        continue;
                    }

                    ScaleParam psp = new ScaleParam(2, true);
                    psp.value = pixel;
                    double subPrice = subScaleValue - closePrice;
                    if(Math.abs(subPrice) < 1.0E-6){                 //小于0.000001
                        psp.setPrecision(0);
                    }else{
                        psp.setPrecision(subPrice > 1.0E-6? 2: 1);
                    }
                    psp.name = NumberFormats.formatPercentWithDigits(Math.abs(subPrice / closePrice), 2);
                    linkedList.add(psp);
                }

                scaleValue += step;
            }

            //计算0%刻度
            switch (ordinateType){
                case Right_TimeShare:
                    ScaleParam sp = new ScaleParam(1, true);

                    pixel = ChartUtil.interpolateRound((float) closePrice, max, min, 0, this.canvasSize.height);
                    sp.name = NumberFormats.formatPercentWithDigits(0, 2);
                    sp.value = pixel;
                    linkedList.add(sp);
            }
        }
        return linkedList;
    }
}
