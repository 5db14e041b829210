/*
 * A history-chart window that combines a central ChartCanvas with a right-hand primary QuoteChart
 * ordinate and a left-hand secondary ordinate, all sized into a Swing container. A ChartDataModel
 * holds the loaded bars, the live quote and the chart parameter, and most calls are delegated to
 * the canvas through a cast of mainArea. Guide lines are wired across three places when added: the
 * canvas, both ordinate areas (one index component per index, keyed guidesId_i), and the
 * GuideStore and model listener lists. delGuidesLine undoes this wiring, and switchChartDataType
 * changes the ordinate types and then pushes the new parameter to both the model and the canvas.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.CanvasBase;

import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.component.GuidesIndexComponent;
import allone.wrtc.frame.canvas.component.GuidesIndexLabel;
import allone.wrtc.frame.canvas.component.GuidesIndexLine;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.component.ChartRefresher;
import allone.wrtc.frame.tools.HistoryPrefetcher;
import allone.wrtc.template.TemplateCaptain;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JComponent;

import unnamed.DataEventDispatcher;

public class HistoryChart extends CanvasBase implements ChartWindow {

    /**
     * 数据存储变量
     */
    protected ChartDataModel historyStore;

    protected PropertyChangeSupport changeSupport =
            new PropertyChangeSupport(this);
    protected boolean dragging = false;
    protected boolean enabled = true;

    public DataEventDispatcher dispatcher = new DataEventDispatcher();

    /**
     * initAreas must run before the model is built because the next lines cast mainArea to
     * ChartCanvas. The canvas's parameter listener is registered on this first model only.
     */
    public HistoryChart(TemplateCaptain captain) {
        super(captain);
        initAreas();
        historyStore = new ChartDataModel();
        ((ChartCanvas)mainArea).setChartFrame(this);
        historyStore.addChartListener(((ChartCanvas)mainArea).getParamListener());
    }

    @Override
    protected OrdinateCanvas createSecondaryOrdinateArea() {
        OrdinateCanvas secondaryOrd = null;
        final HistoryDataType dataType = this.getHistoryDataType();
        if(dataType == null){
            secondaryOrd = new QuoteChart(OrdinateType.Left_Common);
        }else{
            switch (dataType.getDataCycle()){
                case 317:
                    //创建分时图
                    final TimeShareChart timeShareChart = new TimeShareChart(this, OrdinateType.Left_TimeShare);
                    timeShareChart.onResize(new Dimension(200, 30));
                default:
                    secondaryOrd = new QuoteChart(OrdinateType.Left_Common);
                    break;
            }
        }
        secondaryOrd.setCanvas(this);
        return secondaryOrd;
    }

    @Override
    protected OrdinateCanvas createPrimaryOrdinateArea() {
        QuoteChart priOrdinate = new QuoteChart(OrdinateType.Right_Common);
        priOrdinate.setOwner(this);
        return priOrdinate;
    }

    public HisDataLinePainter getHisLinePen(){
        return ((ChartCanvas)this.mainArea).getHistoryPen();
    }

    @Override
    protected allone.wrtc.frame.canvas.ChartCanvas createMainArea() {
        return new ChartCanvas(this);
    }

    /**
     * The pen is installed on the canvas first and then given the model's current parameter as its
     * data type.
     */
    @Override
    public void setHisLinePen(HisDataLinePainter hisPen) {
        ((ChartCanvas)mainArea).setHistoryPen(hisPen);
        //设置类型
        hisPen.setDataType(this.historyStore.getParam());
    }

    /**
     * Maps a screen point to a bar through getIndexAt. getHistoryData clamps indices past the end
     * to the last bar.
     */
    public HistoryData getHistoryDataAt(Point p){
        HistoryData hisData = null;
        int index = getIndexAt(p);
        if(index >= 0){
            hisData = getHistoryData(index);
        }else if(index < 0){
            hisData = getHistoryData(0);
        }
        return hisData;
    }

    /**
     * The index is (firstDataPos - p.x + mainArea.x + auxComponent.x) / cycleWidth +
     * firstDataUnit, then clamped below to firstDataUnit. For example, firstDataPos 500, p.x 300,
     * zero offsets, width 10 and first unit 100 give 20 + 100 = 120. With p.x 600 the result would
     * be -10 + 100 = 90, which is raised to 100. Integer division truncates toward zero, so
     * (-5)/10 adds 0.
     */
    public int getIndexAt(Point p){
        Point candlePnt = this.mainArea.getLocation();
        Point quotesPnt = this.mainArea.getAuxComponent().getLocation();
        DataUnitRange range = this.mainArea.getViewport();
        int startXPoc = range.getFirstDataPos();
        int stepPixel = this.getCycleWidth();
        int index = (startXPoc - p.x + candlePnt.x + quotesPnt.x) / stepPixel
                + range.getFirstDataUnit();
        return index < range.getFirstDataUnit()?  range.getFirstDataUnit() : index;
    }

    public QuoteLineProperty getQuoteLineProperty() {
        return ((ChartCanvas)mainArea).getQuoteLineProperty();
    }

    public void setLineStyle(int lineStyle){
        ((ChartCanvas)mainArea).formatHistoryLabel(lineStyle);
    }

    public void setQuoteLineProperty(QuoteLineProperty quoteLineProperty) {
        ((ChartCanvas)mainArea).setQuoteLineProperty(quoteLineProperty);
    }

    public QuoteLabelProperty getQuoteLabelProperty() {
        // Both bid and ask labels get the same property in setQuoteLabelProperty, so the bid
        // label's property is returned as the representative one.
        return ((QuoteChart)this.primaryOrdinateArea).updateOrdinateComponent();
    }

    public void setQuoteLabelProperty(QuoteLabelProperty property) {
        ((QuoteChart)this.primaryOrdinateArea).setLabelProperty(property);
    }

    @Override
    public DataUnitRange getDataSource() {
        return mainArea.getViewport();
    }

    @Override
    public void destroy(){
        // After the base teardown, the data model is reset and every registered property listener
        // is removed from a snapshot array.
        super.destroy();
        if(historyStore != null){
            historyStore.reset();
        }

        final PropertyChangeListener[] listeners = this.changeSupport
                .getPropertyChangeListeners();
        int n = listeners.length;
        for (int i = 0; i < n; i++)
            this.changeSupport.removePropertyChangeListener(listeners[i]);
    }

    /**
     * The canvas size is taken from the component's current size, so the component should already
     * be laid out when this is called.
     */
    public void setContainer(JComponent component) {

        this.canvasComponent = component;
        //组件已经设置大小
        this.canvasComponent.setBackground(WrtcColor.Color_Canvas_bg);

        this.setCanvasSize(component.getSize());
    }

    @Override
    public boolean isDisplayed(){
        ChartDataTypeParam dataParam = null;
        if(mainArea!= null){
            dataParam = mainArea.getChartParam();
        }
        // Displayed only when a container exists and is on screen, the canvas has a chart
        // parameter, and the shown flag is set.
        return canvasComponent != null && canvasComponent.isShowing() &&
                dataParam != null &&  shown;
    }

    public void setHisDataLineProperty(HisDataLineProperty lineProperty){
        ((ChartCanvas)mainArea).setHistoryLineProperty(lineProperty);
        repaintCanvas();
    }

    public HisDataLineProperty getHisDataLineProperty() {
        return ((ChartCanvas)mainArea).getHistoryLineProperty();
    }

    public void setGuidesLineProperty(String guideID, String name, DataLineProperty lineProperty) {
        GuidesDataLine line = getGuidesLine(guideID);
        if(line != null){
            line.setProperty(name, lineProperty);
        }
    }

    public DataLineProperty getGuidesLineProperty(String guideID, String name) {
        GuidesDataLine line = getGuidesLine(guideID);
        if(line != null){
            return line.getProperty(name);
        }
        return null;
    }

    public GuidesDataLineProperty getGuidesDataLineProperty(String guideID) {
        // Returns null for an unknown id. Otherwise it copies the three fixed index-line slots (0
        // to 2), every named field's line property, and the guide parameter when the line has a
        // data type.
        GuidesDataLine line = getGuidesLine(guideID);
        if(line != null){
            GuidesDataLineProperty property = new GuidesDataLineProperty();
            //创建索引线,默认是返回三条索引线
            for (int i = 0; i < 3; i++) {
                switch (i){
                    case 0:
                        property.setIndexLine1Property(line.getIndexProperty(i));
                        break;
                    case 1:
                        property.setIndexLine2Property(line.getIndexProperty(i));
                        break;
                    case 2:
                        property.setIndexLine3Property(line.getIndexProperty(i));
                        break;
                }
            }
            String[] names = line.getFieldNames();
            for (int i = 0; i < names.length; i++) {
                DataLineProperty lineProperty = line.getProperty(names[i]);
                property.setDataLineProperty(names[i], lineProperty);
            }
            GuidesDataType guidesDataType = line.getDataType();
            if(guidesDataType != null){
                property.setGuidesType(guidesDataType.getGuidesParam());
            }
            return property;
        }
        return null;
    }

    public void setGuidesDataLineProperty(String lineID, GuidesDataLineProperty linePro) {
        // Field names come from the existing line, and each one is looked up in linePro. The three
        // index slots are overwritten in order. Nothing is repainted when the id is unknown.
        GuidesDataLine line = getGuidesLine(lineID);
        if(line != null){
            String[] names = line.getFieldNames();
            for (int i = 0; i < names.length; i++) {
                DataLineProperty lineProperty = linePro.getDataLineProperty(names[i]);
                line.setProperty(names[i], lineProperty);
            }

            line.setIndexProperty(0, linePro.getIndexLine1Property());
            line.setIndexProperty(1, linePro.getIndexLine2Property());
            line.setIndexProperty(2, linePro.getIndexLine3Property());
            repaintCanvas();
        }
    }

    /**
     * 获得当前数据
     */
    public HistoryData[] getHistoryDataArray(){
        return historyStore.getHistoryDatas();
    }

    /**
     * 获取指定的数据
     */
    public HistoryData getHistoryData(int index){
        // An index at or beyond the length returns the last element. A null array returns null.
        final HistoryData[] historyDatas = getHistoryDataArray();
        if(historyDatas != null){
            int length = historyDatas.length;
            if(index < length){
                return historyStore.getHistoryData(index);
            }
            return historyStore.getHistoryData(length -1);
        }
        return null;
    }

    @Override
    public int getVisibleRange() {
        return this.mainArea.getComponentWidth();
    }

    /**
     * 获取数据集合
     */
    public ChartDataModel getHistoryStore(){
        return historyStore;
    }

    /**
     * 获得历史数据类型
     */
    public HistoryDataType getHistoryDataType() {
        return this.historyStore == null?
                null : historyStore.getHistoryDataType();
    }

    /**
     * 获取指定指数的数据
     */
    public GuidesDataType[] getGuidesDataTypes() {
        // One data type per guide, in the canvas's guide order. The result is an empty array when
        // there are no guides.
        GuidesDataLine[] lines = ((ChartCanvas)mainArea).getGuides();
        ArrayList<GuidesDataType> datas = new ArrayList<GuidesDataType>();
        for (GuidesDataLine line : lines) {
            datas.add(line.getDataType());
        }
        GuidesDataType[] array = new GuidesDataType[0];
        array = datas.toArray(array);
        return array;
    }

    /**
     * 设置数据集
     */
    public void setDataSet(ChartDataModel dataSet){
        if(this.historyStore != null){
            this.historyStore.reset();
        }
        this.historyStore = dataSet;
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {}

    @Override
    public void keyTyped(KeyEvent e) { }

    @Override
    public void mousePressed(MouseEvent e) {
        // The main area sees the press first, then mousePressing records whether this event came
        // from the chart, and then the primary ordinate gets the event.
        mainArea.mousePressed(e);
        mousePressing = checkMouseSource(e);
        primaryOrdinateArea.mousePressed(e);

        if(((ChartCanvas)mainArea).isSelectedShapeActive()){
            return;
        }
    }

    public boolean hasSelectedShape() {
        if(mainArea == null){return false;}
        return ((ChartCanvas)mainArea).isSelectedShapeActive();
    }

    public void updateQuote(QuoteData quote){//更新quote
        // Ignored while no model is set. The quote goes to the model, the canvas, the primary
        // ordinate, and the secondary ordinate only when that area is a QuoteChart.
        if(historyStore != null){
            this.historyStore.setQuote(quote);
            ((ChartCanvas)mainArea).setQuoteData(quote);
            ((QuoteChart)primaryOrdinateArea).updateQuote(quote);
            if(secondaryOrdinateArea instanceof QuoteChart){
                ((QuoteChart)secondaryOrdinateArea).updateQuote(quote);
            }
        }
    }

    /**
     * The same array is handed to both the model and the canvas, so the two always hold the same
     * bars after this call.
     */
    public void setHistoryData(HistoryData[] his){
        historyStore.setHistoryDatas(his);
        ((ChartCanvas)mainArea).setHistoryData(his);
    }

    @Override
    public void addAnalyzeShape(AnalyzeShape shape) {
        mainArea.selectShape(shape);
    }

    public void refreshLayers(){
        mainArea.restoreShapes();
    }

    public void addTrendSignals(TrendResult[] results, String tag) {
        mainArea.updateShapeValues(results, tag);
    }

    @Override
    public void delSelectedAnalyzeShape(){
        ((ChartCanvas)mainArea).removeSelectedShape();
    }

    public void addAnalyzeShapeType(Class clazz){
        ((ChartCanvas)mainArea).removeShapes(clazz);
    }

    public int countAnalyzeShapes(Class clazz){
        return ((ChartCanvas)mainArea).countShapes(clazz);
    }

    @Override
    public void delAnalyzePicture(String analyzePictureName){
        ((ChartCanvas)mainArea).removeShapesByKey(analyzePictureName);
    }

    public void clearShapes(){
        ((ChartCanvas)mainArea).clearSelection();
    }

    public boolean hasAnalyzePicture(String shapeName) {
        return ((ChartCanvas)mainArea).hasShapeWithKey(shapeName);
    }

    public void removeAnalyzeLine(String lineName){
        ((ChartCanvas)mainArea).setHistoryLineName(lineName);
    }

    public GuidesDataLine getGuidesLine(String guidesName) {
        return ((ChartCanvas)mainArea).getGuide(guidesName);
    }

    public GuidesDataLine[] getGuidesLines() {
        return ((ChartCanvas)mainArea).getGuides();
    }

    public boolean hasGuidesLine(String guidesName) {
        return ((ChartCanvas)mainArea).containsGuide(guidesName);
    }

    @Override
    public void addGuidesDataLine(GuidesPen guidesPen){
        GuidesDataLine guidesDataLine = new GuidesDataLine();
        guidesDataLine.setPen(guidesPen);
        //初始化必要参数
        GuidesDataType dataType = guidesDataLine.getDataType();
        // The guide's history type is built from the model's current instrument, cycle and bid
        // flag, so a chart parameter must be set before a guide is added.
        ChartDataTypeParam param = historyStore.getParam();
        String ins = param.getInstrument().getInstrument();
        int cycle = param.getCycle();
        dataType.setHisDataType(new HistoryDataType(ins, cycle, param.isBid()));
        guidesDataLine.setDataType(dataType);
        boolean ok = ((ChartCanvas)mainArea).addGuide(guidesDataLine);
        int indexCount = guidesDataLine.getIndexCount();
        // Index components are registered under the key guidesId_i only when addGuide succeeds.
        // delGuidesLine removes the same keys.
        for (int i = 0; ok && i < indexCount; i++) {
            GuidesIndexComponent indexComponent = guidesDataLine.getIndexAt(i);
            indexComponent.setCanvas(this);
            GuidesIndexLabel indexLabel = indexComponent.getVerticalIndex();
            GuidesIndexLine indexLine = indexComponent.getHorizontalIndex();
            primaryOrdinateArea.addComponent(guidesDataLine.getGuidesId() + "_" + i, indexLabel);
            mainArea.addComponent(guidesDataLine.getGuidesId() + "_" + i, indexLine);
        }

        // Listeners, the index definition and the central refresher registration are added only
        // for a guide the canvas accepted. A rejected guide leaves no trace beyond the
        // GuidesDataLine object.
        if(ok){
            synchronized (guidesDataLine){
                //添加监听器
                GuideStore.getInstance().addListener(
                        guidesDataLine.getGuidesDataListener());
                //添加检测
                this.historyStore.addChartListener(guidesDataLine.getIndexDefinition());
                //添加中央绘制
                ChartRefresher.getInstance().register(this);
                repaintCanvas();//重新绘制
            }
        }
    }

    public void removeSelectedGuidesLine() {
        BaseCanvasComponent shape = ((ChartCanvas)mainArea).getSelectedShape();
        // Acts only when the selected shape is a guide line; any other selection is left alone.
        if(shape != null && shape instanceof GuidesDataLine){
            delGuidesLine(((GuidesDataLine)shape).getGuidesId());
        }
    }

    public GuidesParam getGuidesParam() {
        return ((ChartCanvas)mainArea).getSelectedGuidesParam();
    }

    @Override
    public void delGuidesLine(String lineID) {
        GuidesDataLine line = ((ChartCanvas)mainArea).getGuide(lineID);
        if(line != null){
            // Removal mirrors addGuidesDataLine: the data listener, the index definition, then the
            // guide, then the guidesId_i components.
            GuideStore.getInstance().removeListener(line.getGuidesDataListener());
            historyStore.removeChartListener(line.getIndexDefinition());
            ((ChartCanvas)mainArea).removeGuide(lineID);
            int indexCount = line.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                primaryOrdinateArea.removeComponent(line.getGuidesId() + "_" + i);
                mainArea.removeComponent(line.getGuidesId() + "_" + i);
            }
        }
    }

    /**
     * 重新设置参数
     * @param param 参数对象
     */
    @Override
    public void applyGuidesParam(GuidesParam param) {
        // Returns without effect for an unknown guide id. The change event fires only when the
        // stored parameter differs from the new one. The data type is then re-resolved through
        // GuideStore, the layout is marked dirty, and the listener and refresher are registered
        // again.
        String guidesID = param.getGuideID();
        GuidesDataLine line = ((ChartCanvas)mainArea).getGuide(guidesID);
        if(line != null){
            GuidesDataType dataOld = line.getDataType();
            GuidesDataType dataNew = line.getDataType();
            if(!dataOld.getGuidesParam().equals(param)){
                dataNew.setGuidesParam(param);
                eventSpeaker.fireGuidesDataTypeChanged(dataOld, dataNew);
            }
            line.setDataType(dataNew);
            line.setDataType(GuideStore.getInstance().resolve(dataNew));//重新解析
            this.getMainArea().setLayoutDirty(true);
            //添加监听器
            GuideStore.getInstance().addListener(
                    line.getGuidesDataListener());
            //添加中央绘制
            ChartRefresher.getInstance().register(this);
            repaintCanvas();//重新绘制
        }
    }

    @Override
    public void refreshAll(){
        // After the base refresh, a history load is requested for the main area.
        super.refreshAll();
        HistoryPrefetcher.requestLoad(mainArea);
    }

    @Override
    public int getCanvasType(){
        // Returns the number of loaded bars, or 0 when no model or no data is present.
        if(this.historyStore != null &&
                this.historyStore.getHistoryDatas() != null){
            return this.historyStore.getHistoryDatas().length;
        }
        return 0;
    }

    @Override
    public void switchChartDataType(ChartDataTypeParam param) {

        HistoryDataType type = this.getHistoryDataType();
        // Ordinate types change, followed by a relayout, only on the first parameter or when the
        // cycle differs. Cycle 317 switches both ordinates to time-share and shows the left one,
        // while other cycles restore the common types without touching visibility.
        if(type == null || type.getDataCycle() != param.getCycle()){
            //正常切换历史，实时数据
            switch (param.getCycle()){
                case 317://分时
                    this.secondaryOrdinateArea.setOrdinateType(OrdinateType.Left_TimeShare);
                    this.primaryOrdinateArea.setOrdinateType(OrdinateType.Right_TimeShare);
                    this.secondaryOrdinateArea.setVisible(param.getCycle() == 317);
                    break;
                default: //历史数据
                    this.secondaryOrdinateArea.setOrdinateType(OrdinateType.Left_Common);
                    this.primaryOrdinateArea.setOrdinateType(OrdinateType.Right_Common);
                    break;
            }
            this.relayout();
        }

        //图表时间切换
        this.mainArea.clearSelection();
        historyStore.setParam(param);
        ((ChartCanvas)mainArea).setChartParam(param);
    }

    @Override
    public void adjustHisDataUnits(int increased){
        super.adjustHisDataUnits(increased);
    }

    @Override
    public void changeLookAndFeel(String lookAndFeel) {
    }

    public void changeLocale(Locale locale) {

        refreshText();
    }

    public void refreshText() {

    }

}
