/*
 * Draws one price chart panel: the history line, bid and ask quote lines, indicator guides, news
 * price lines and user-drawn analysis shapes, and routes mouse hits among them. Data comes in
 * through setHistoryData, setQuoteData and setChartParam. refreshCanvas recalculates each part and
 * rebuilds the viewport, reloadShapes lays the parts out, and paintCanvas draws them in a fixed
 * stacking order. Guides live in a concurrent map keyed by guide ID, and each add or remove
 * republishes the whole guide list through the parent chart's dispatcher. A single selectedShape
 * field decides which guide, shape or price line receives mouse events.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.ma.MADataCalculator;
import allone.wrtc.frame.canvas.guides.ma.MADataLinePen;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.news.NewsMarker;
import allone.wrtc.frame.canvas.news.PriceLineCanvas;
import allone.wrtc.frame.canvas.news.SimpleNewsItem;
import allone.wrtc.frame.canvas.config.WrtcConfig;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.LineColors;
import allone.wrtc.frame.comm.ValueRange;

import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Action;

import unnamed.ChartDataListener;
import unnamed.HistoryDataListener2;

public class ChartCanvas extends allone.wrtc.frame.canvas.ChartCanvas {

	public static final String DATA_RANGE_STATE = "dataRangeState"; //チャートの表示内容（高値・安値）が変化したことを示すプロパティ
	
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Maps each guide ID string to its GuidesDataLine. Being a ConcurrentHashMap, it can be
	 * iterated while it changes, its iteration order is unspecified, and null keys or values are
	 * rejected.
	 */
	protected Map guides = new ConcurrentHashMap();
	protected ChartComponent history; // ヒストリーライン
	protected QuoteLineComponent bidLine = new QuoteLineComponent(this, QuoteLineType.BID); //最新レートのみを表示
	protected QuoteLineComponent askLine = new QuoteLineComponent(this, QuoteLineType.ASK); //最新レートのみを表示
	protected NewsMarker newsManager = new NewsMarker(this); //ニュースアイテムの表示・整形クラス
	/**
	 * Holds PriceLineCanvas items. paintNews, mouseMoved and addPriceLine lock on this list itself
	 * before they copy or change it.
	 */
	private ArrayList newsItems = new ArrayList(); //手動ニュースのアイテムのリスト
	protected boolean enabled = true;

	private HistoryChart chartFrame;

	private HistoryDataListener2 guidesUnitListener;
	private ChartDataListener paramListener; //チャートのパラメータ変更の通知を受けるListener

	/**
	 * Left edge of the drawing clip in paintCanvas; being static, one value is shared by every
	 * ChartCanvas.
	 */
	public static int leftMargin = 0;
	
	/**
	 * Builds the history component styled by this canvas. It then enables the bid line, the ask
	 * line or both, according to the configured quote line type; any other type leaves both lines
	 * as they were created.
	 */
	public ChartCanvas(HistoryChart chartFrame) {
		this.chartFrame = chartFrame;
		
		history = new ChartComponent();
		history.setChartStyle(this);
		QuoteLineType type = WrtcConfig.getQuoteLineType();
		switch (type) {
		case BID:
			askLine.setEnabled(false);
			bidLine.setEnabled(true);
			break;
		case ASK:
			askLine.setEnabled(true);
			bidLine.setEnabled(false);
			break;
		case BID_ASK:
			askLine.setEnabled(true);
			bidLine.setEnabled(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the bid line's property only; setQuoteLineProperty hands the same property object to
	 * both lines.
	 */
	public QuoteLineProperty getQuoteLineProperty(){
		return bidLine.getProperty();
	}
	
	public void setQuoteLineProperty(QuoteLineProperty property) {
		bidLine.setProperty(property);
		askLine.setProperty(property);
	}

	/**
	 * Moves every analysis shape one unit width to the left and lays it out again, holding the
	 * lock on shapes. For example, a shape at x=240 with a unit width of 6 moves to x=234.
	 */
	public void shiftAnalyzeShapes() {
		synchronized(shapes){
			for(AnalyzeShape s : (ArrayList<AnalyzeShape>)shapes){
				Point p = s.getLocation();
				p.x -= getUnitWidth();
				s.setLocation(p);
				s.layout();
			}
		}
	}
	
	public NewsMarker getNewsManager() {
		return newsManager;
	}

	@Override
	public void setHighlighted(boolean highlighted) {
		super.setHighlighted(highlighted);
		// Selection is cleared only when this canvas can no longer select, as isSelectionEnabled
		// decides.
		if (!isSelectionEnabled()) {
			if (selectedShape != null) {
				if (selectedShape instanceof AnalyzeShape) {
					AnalyzeShape shape = (AnalyzeShape)selectedShape;
					if (shape.getShapeType() == 1) { //この種別の形状は選択を維持する
						return;
					}
				}
				selectedShape.setSelected(false);
				selectedShape = null;
			}
		}
	}

	/**
	 * Does nothing when no guide has this ID; the getter returns null in that case.
	 */
	public void setGuideLineProperty(String guideID, String lineKey, DataLineProperty property) {
		GuidesDataLine guide = getGuide(guideID);
		if (guide != null) guide.setProperty(lineKey, property);
	}

	public DataLineProperty getGuideLineProperty(String guideID, String lineKey) {
		GuidesDataLine guide = getGuide(guideID);
		if (guide != null) return guide.getProperty(lineKey);
		return null;
	}

	/**
	 * Hands the frame to setCanvas cast to CanvasBase, so a frame that is not a CanvasBase throws
	 * ClassCastException.
	 */
	public void setChartFrame(HistoryChart chartFrame) {
		setCanvas((CanvasBase) chartFrame);
	}

	public void setHistoryLineName(String name) {
		history.setHisLineText(name);
	}

	public void setHistoryLineProperty(HisDataLineProperty property) {
		history.setHisLineProperty(property);
	}

	public HisDataLineProperty getHistoryLineProperty() {
		return history.getHisLineProperty();
	}

	public HisDataLinePainter getHistoryPen() {
		return history.getPen();
	}

	public void setHistoryPen(HisDataLinePainter hisPen) {
		hisPen.attachChart(history);
		this.history.setHisLinePen(hisPen);
	}

	/**
	 * Both quote lines receive the same quote data; setChartParam passes null here to clear them.
	 */
	public void setQuoteData(QuoteData quotes) {
		bidLine.setQuote(quotes);
		askLine.setQuote(quotes);
	}

	public void addNewsItem(SimpleNewsItem newsItem) {
		newsManager.setItem(newsItem);
	}
	
	/**
	 * このチャートにガイドを追加します。同じタイプのガイドがすでに存在した場合は、新しくセットされたガイドで置き換えられます。
	 * @param guide 追加されるガイド
	 * @return 常に<code>true</code>
	 */
	public boolean addGuide(GuidesDataLine guide) {
		// A guide already stored under the same ID goes through removeGuide first. That call
		// resets the zoom and fires its own list-changed event before this method fires another
		// one.
		GuidesDataType type = guide.getDataType();
		if (guides.containsKey(type.getGuidesParam().getGuideID())) {
			//すでに同じIDのガイドが登録されていたら削除する
			removeGuide(type.getGuidesParam().getGuideID());
		}
		guides.put(type.getGuidesParam().getGuideID(), guide);
		guide.attachPen(this);
		this.layoutDirty = true;
		// Guides whose data type is null stay in the map but are left out of the published list.
		ArrayList list = new ArrayList();
		for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
			GuidesDataLine g = (GuidesDataLine)itr.next();
			if (g.getDataType() != null) {
				list.add(g.getDataType());
			}
		}
		((HistoryChart)parentCanvas).dispatcher.fireGuidesListChanged((GuidesDataType[])list.toArray(new GuidesDataType[0]));
		return true;
	}

	/**
	 * Returns a snapshot array in the map's unspecified order; paintGuideStack and
	 * formatHistoryLabel walk it from the end.
	 */
	public GuidesDataLine[] getGuides() {
		return (GuidesDataLine[])guides.values().toArray(new GuidesDataLine[0]);
	}

	public GuidesDataLine getGuide(String guideID) {
		return (GuidesDataLine)guides.get(guideID);
	}

	public boolean containsGuide(String guideID) {
		return guides.containsKey(guideID);
	}

	/**
	 * 選択中のガイドをこのチャートから削除します
	 * @return 削除されたガイド、選択中のガイドがない場合は<code>null</code>
	 */
	public GuidesDataLine removeSelectedGuide() {
		// Only a selected GuidesDataLine is removed; any other selection, or none, returns null
		// and changes nothing.
		GuidesDataLine ret = null;
		if (selectedShape != null && selectedShape instanceof GuidesDataLine) {
			ret = removeGuide(((GuidesDataLine)selectedShape).getDataType().getGuidesParam().getGuideID());
			this.layoutDirty = true;
		}
		return ret;
	}

	public GuidesParam getSelectedGuidesParam() {
		if (selectedShape != null && selectedShape instanceof GuidesDataLine) {
			return ((GuidesDataLine)selectedShape).getDataType().getGuidesParam();
		}
		return null;
	}

	public GuidesDataLine removeGuide(String guideID) {
		// The zoom level resets to 0 only when a guide was actually removed, but the guide list is
		// republished even for an unknown ID.
		Object ret = guides.remove(guideID);
		if (ret != null) {
			setZoomLevel(0);
			this.layoutDirty = true;
		}
		ArrayList list = new ArrayList();
		for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
			GuidesDataLine g = (GuidesDataLine)itr.next();
			if (g.getDataType() != null) {
				list.add(g.getDataType());
			}
		}
		((HistoryChart)parentCanvas).dispatcher.fireGuidesListChanged((GuidesDataType[])list.toArray(new GuidesDataType[0]));
		return (GuidesDataLine)ret;
	}

	@Override
	public void clearData() {
		// After the base data is cleared, each guide is refreshed from a snapshot array rather
		// than from the live map.
		super.clearData();
		GuidesDataLine[] guides = (GuidesDataLine[])this.guides.values().toArray(new GuidesDataLine[0]);
		for (int i = 0; i < guides.length; i++) {
			guides[i].refresh();
		}
	}

	@Override
	public void setColors(LineColors lc) {
	}

	/**
	 * A null array counts as length 0. A rebuild is flagged when there is no valid viewport or
	 * when its data count differs; for example, a viewport holding 500 units given 501 bars sets
	 * needsRebuild.
	 */
	public void setHistoryData(HistoryData[] allData) {
		int length = 0;

		if (allData != null) length = allData.length;

		if (viewport == null || !viewport.isValid() || viewport.getAllDataNum() != length) {
			needsRebuild = true;
		}
		history.setHistoryDatas(allData);
	}

	/** Told of the data unit where a press selected an indicator line. */
	public void setUnitListener(HistoryDataListener2 listener) {
		this.guidesUnitListener = listener;
	}

	/** Lays the indicator lines out again when the shared cross line moves to another unit. */
	public HistoryDataListener2 getGuidesTrackListener() {
		return new GuidesTrackListener(this);
	}

	/**
	 * Tests each selectable guide against the point shifted into history-component coordinates.
	 * The first hit becomes selectedShape, and any unit listener is told the data index under the
	 * shifted x. A miss clears selectedShape.
	 */
	private boolean selectGuideAt(Point pt) {
		if (isSelectionEnabled()) {
			for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
				BaseCanvasComponent shape = (BaseCanvasComponent)itr.next();
				if (shape.isSelectable()) {
					Point ptMod = new Point(pt);
					Point subPt = this.history.getLocation();
					Point local = this.getLocation();
					// Subtracts both this canvas's offset and the history component's offset. For
					// example, a press at (120,50) with the canvas at (10,0) and the history at
					// (5,20) is tested at (105,30).
					ptMod.x -= local.x + subPt.x;
					ptMod.y -= local.y + subPt.y;
					if (shape.containsPoint(ptMod)) {
						shape.setSelected(true);
						selectedShape = shape;
						if (guidesUnitListener != null) {
							guidesUnitListener.onUnitsChanged(ChartUtil.findIndex(ptMod.x, this, false));
						}
						return true;
					}
				}
			}
		}
		selectedShape = null;
		return false;
	}
	
	/**
	 * Same hit test as selectGuideAt, but over analysis shapes in list order and without a unit
	 * listener call.
	 */
	private boolean selectAnalyzeShapeAt(Point pt) {
		if (isSelectionEnabled()) {
			for (int i = 0; i < shapes.size(); i++) {
				BaseCanvasComponent shape = (BaseCanvasComponent)shapes.get(i);
				if (shape.isSelectable()) {
					Point ptMod = new Point(pt);
					Point subPt = this.history.getLocation();
					Point local = this.getLocation();
					ptMod.x -= local.x + subPt.x;
					ptMod.y -= local.y + subPt.y;
					if (shape.containsPoint(ptMod)) {
						shape.setSelected(true);
						selectedShape = shape;
						return true;
					}
				}
			}
		}
		selectedShape = null;
		return false;
	}

	@Override
	public boolean isSelectionEnabled() {
		// Selection needs a parent canvas that allows it, the ready flag and a displayed canvas;
		// without a parent the answer is always false.
		if (parentCanvas == null) return false;
		if (parentCanvas.isSelectionEnabled() && ready && isDisplayed()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isDisplayed() {
		return super.isDisplayed();
	}

	/**
	 * カーソルの位置がオブジェクトの形と重なったかどうかを判定し、重なっていたらそのオブジェクトを選択します
	 * @param point カーソルの位置
	 * @return カーソルがオブジェクトの形と重なっていたら<code>true</code>,それ以外は<code>false</code>
	 */
	@Override
	protected boolean isOverShape(Point point) {
		// An active selected shape keeps the events. Otherwise analysis shapes are tried first,
		// then guides, then news lines, and each miss resets selectedShape to null.
		if (selectedShape != null && selectedShape.isActive()) return true;
		
		if (selectAnalyzeShapeAt(point)) return true;

		if (selectGuideAt(point)) return true;

		if (selectNewsAt(point)) return true;
		
		return false;
	}

	/**
	 * Uses isNearLine rather than containsPoint, and tries every price line without checking
	 * isSelectable.
	 */
	private boolean selectNewsAt(Point point) {
		if (isSelectionEnabled()) {
			for (int i = 0; i < newsItems.size(); i++) {
				PriceLineCanvas shape = (PriceLineCanvas)newsItems.get(i);
				Point ptMod = new Point(point);
				Point subPt = this.history.getLocation();
				Point local = this.getLocation();
				ptMod.x -= local.x + subPt.x;
				ptMod.y -= local.y + subPt.y;
				if (shape.isNearLine(ptMod)) {
					shape.setSelected(true);
					this.selectedShape = shape;
					return true;
				}
			}
		}
		selectedShape = null;
		return false;
	}
	
	/**
	 * このCanvasをクライアントDimensionで描画します
	 * @param g 描画対象のグラフィクスコンテキスト
	 */
	@Override
	public void paintCanvas(Graphics g) {
		super.paintCanvas(g);

		// Returns after the base painting when no chart parameters are set. Later steps draw over
		// earlier ones, so guides lie under the history line while analysis shapes and the guide
		// stack end on top.
		ChartDataTypeParam param = getChartParam();
		if (param == null) return;
		// Draws through a copy of the context, so the clip and translations set here stay off the
		// caller's Graphics; the finally block disposes of the copy.
		Graphics2D g2d = (Graphics2D)g.create();
		try {
			// leftMargin描写領域設定に切り替え
			g2d.clip(new Rectangle(new Point(leftMargin, 0), new Dimension(
					canvasSize.width - leftMargin + 1, canvasSize.height + 1)));

			//選択色の表示判定
			refreshState(g2d);

			//補助領域パネルの描画
			paintAuxComponent(g2d);

			//気配線の描画
			paintQuoteLines(g2d);

			//ガイド線を表示する
			if (param.getCycle() != 317) {
				// Guides here, and the guide stack below, are skipped when the cycle is 317.
				paintGuides(g2d);
			}

			// チャート主要部分を描画する
			drawComponents(g2d);

			// ヒストリーラインを描画する
			// ローソク足・線グラフなど
			paintHistoryLine(g2d);

			//メイン領域パネルの描画
			paintMainComponent(g2d);

			//ニュースなどの描画
			paintNews(g2d);

			//解析形状の描画
			paintAnalyzeShapes(g2d);

			//ガイド線インジケータ領域の描画
			if (param.getCycle() != 317) {
				paintGuideStack(g2d);
			}

		} finally {
			g2d.dispose();
		}
	}

	private void refreshState(Graphics g2d) {
		if (isSelectionEnabled()) {
			//選択可能
		} else {
			//選択自体不可能
		}
	}

	/**
	 * Calls computePoints on each guide's pen from the last array entry to the first, moving the
	 * context down by the height each returns at index 1. It then moves back by the running total;
	 * for example, heights 40 and 30 shift by 40, then 30, then -70. Tick-cycle charts skip all of
	 * this.
	 */
	private void paintGuideStack(Graphics2D g2d) {
		GuidesDataLine[] guides = getGuides();
		if (getChartParam().getCycle() == HistoryDataType.TIK_CYCLE)
			return;
		int translate = 0;
		if (guides != null) {
			//配列末端のガイド線から描画を行う
			for (int i = guides.length - 1; i >= 0; i--) {
				int[] tran = guides[i].getPen().computePoints(g2d);
				translate += tran[1];
				g2d.translate(0, tran[1]);
			}
			g2d.translate(0, -translate);
		}
	}

    /**
     * Renders analysis shapes in list order, so later shapes draw over earlier ones.
     */
    private void paintAnalyzeShapes(Graphics g) {
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape s = (AnalyzeShape)shapes.get(i);
			s.render(g);
		}
	}

	private void paintHistoryLine(Graphics g) {
    	history.paint(g);
	}

	private void paintGuides(Graphics g) {
		for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
			GuidesDataLine guide = (GuidesDataLine)itr.next();
			guide.paint(g);
		}
	}

	private void paintQuoteLines(Graphics g) {
		bidLine.paint(g);
		askLine.paint(g);
	}
	
	//配列のサイズが変更される可能性を排除するためコピーを利用する
	private void paintNews(Graphics g) {
		PriceLineCanvas[] copiedArray = null;
		synchronized(newsItems){
			copiedArray = (PriceLineCanvas[])newsItems.toArray(new PriceLineCanvas[0]);
		}
		for(int i=0;i<copiedArray.length;i++){
			copiedArray[i].paintContent(g);
		}
	}
	
	@Override
	public void reloadShapes(){
		super.reloadShapes();
		history.doLayout();
		activateGuides();
		activateAnalyzeShapes();
		bidLine.doLayout();
		askLine.doLayout();
	}
	
	@Override
	public void refreshCanvas() {
		super.refreshCanvas();
		// ヒストリーラインのデータを更新する
		history.doCalculate();
		// ガイドの再計算を行う
		deactivateGuides();
		deactivateAnalyzeShapes(); //アナライズ形状も
		//気配線の再計算を行う
		bidLine.doCalculate();
		askLine.doCalculate();
		// ビューポートの再設定を行う
		DataUnitRange refreshedRange = (DataUnitRange) viewport.clone();
		int unitWidth, indentNum;
		int defaultGap = parentCanvas.getCanvasType();
		// The indent is -8 in compact mode and -4 otherwise, the same values setChartParam uses
		// for the scroll offset.
		if (isCompact()) {
			indentNum = -8;
		} else {
			indentNum = -4;
		}
		// Number of units that fit across the canvas. For example, width 800 with a unit width of
		// 8 gives 100; integer division drops a partial unit, and a unit width of 0 throws
		// ArithmeticException.
		unitWidth = canvasSize.width / getUnitWidth();
		// 総データ数・表示単位幅数・インデントサイズをセットする
		refreshedRange.setAllDataNum(defaultGap);
		refreshedRange.setIndentNum(indentNum);
		refreshedRange.setMaxDisplayNum(unitWidth);

		// 値が変化した場合のみビューポートを置き換える
		if (!(viewport.equals(refreshedRange))) {
			viewport = refreshedRange;
		}
	}

	/**
	 * Runs doLayout on every guide; reloadShapes calls it.
	 */
	private void activateGuides() {
		Iterator iterator = guides.values().iterator();
		while (iterator.hasNext()) {
			GuidesDataLine guide = (GuidesDataLine) iterator.next();
			guide.doLayout();
		}
	}

	/**
	 * Runs doCalculate on every guide; refreshCanvas calls it before the viewport is rebuilt.
	 */
	private void deactivateGuides() {
		Iterator iterator = guides.values().iterator();
		while (iterator.hasNext()) {
			GuidesDataLine guide = (GuidesDataLine) iterator.next();
			guide.doCalculate();
		}
	}
	
    private void activateAnalyzeShapes() {
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape s = (AnalyzeShape)shapes.get(i);
			s.doLayout();
		}
	}
    
	private void deactivateAnalyzeShapes() {
		for (int i = 0; i < shapes.size(); i++) {
			AnalyzeShape s = (AnalyzeShape)shapes.get(i);
			s.doCalculate();
		}
	}

	@Override
	protected ValueRange computeRange() {
		ArrayList list = new ArrayList();
		ChartDataTypeParam param = getChartParam();
		
		if (param == null) return new ValueRange(0, 0);
		
		if (param.getCycle() != 317) {
			for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
				list.add(((GuidesDataLine)itr.next()).getValueRange());
			}
		}
		
		list.add(history.getValueRange());
		float minVal = 1000000;
		float maxVal = -1000000;
		for (int i = 0; i < list.size(); i++) {
			ValueRange range = (ValueRange)list.get(i);
			if (range != null && range.isEmpty()) {
				minVal = minVal < range.getMinValue() ? minVal : range.getMinValue();
				maxVal = maxVal > range.getMaxValue() ? maxVal : range.getMaxValue();
			}
		}
		
		// For cycle 317, a span narrower than ten steps of the instrument's last digit is widened
		// evenly. With 3 digits the threshold is 0.01, so max=min=1.234 becomes 1.239 and 1.229.
		if (param.getCycle() == 317) {
			double d = Math.abs(maxVal - minVal);
			double digit = Math.pow(0.1, param.getInstrument().getDigit()) * 10;
			if (d < digit) {
				maxVal = (float)(maxVal + digit / 2.0);
				minVal = (float)(minVal - digit / 2.0);
			}
		}
		
		// ValueRange takes the maximum first here; with no parameters an empty (0,0) range was
		// returned earlier.
		return new ValueRange(maxVal, minVal);
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
	
	/**
	 * Acts only when the parameters change. It clears history and quotes, drops the selection,
	 * resets the scroll offset, rebinds each guide to the new instrument, cycle and bid flag, and
	 * registers the guide's listeners. It then asks the dispatcher to publish the new chart data.
	 * The parent canvas must be a HistoryChart.
	 */
	public void setChartParam(ChartDataTypeParam chartParam) {
		if (this.chartParam == null || !this.chartParam.equals(chartParam)) {
			layoutDirty = true;
			dataDirty = true;
			selectedShape = null; //選択オブジェクトを解除する
			this.chartParam = chartParam;
			setScrollOffset(compactMode ? -8 : -4);
			setHistoryData(null);
			setQuoteData(null);
			history.setChartParam(chartParam);

			ChartDataModel model = ((HistoryChart)parentCanvas).getHistoryStore();
			for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
				GuidesDataLine line = (GuidesDataLine)itr.next();
				GuidesDataType type = line.getDataType();
				if (type != null) {
					// Guides with a data type keep their own settings but follow the new
					// instrument and cycle; guides without one are refreshed and stay typeless.
					type.setHisDataType(new HistoryDataType(chartParam.getInstrument().getInstrument(),
							chartParam.getCycle(), chartParam.isBid()));
					line.setDataType(type);
				} else {
					line.refresh();
					line.setDataType(null);
				}
				// The guide's listeners are added again on every parameter change.
				GuideStore.getInstance().addListener(line.getGuidesDataListener());
				model.addChartListener(line.getIndexDefinition());
				parentCanvas.eventSpeaker.fireGuidesDataTypeChanged(type, type);
			}
			((HistoryChart)parentCanvas).dispatcher.fireChartDataUpdate(this.chartParam); //ガイド設定フローのパラメータ変更をリクエストする
		} 
	}

	/**
	 * Creates the listener once and returns that same instance on later calls.
	 */
	public ChartDataListener getParamListener() {
		if (paramListener == null) {
			paramListener = new ChartParamListener(this);
		}
		return paramListener;
	}

	@Override
	public void updateClientColor() {
		// Each part is null-checked before its colors are updated.
		super.updateClientColor();
		if (history != null) {
			history.updateClientColor();
		}
		if (bidLine != null) {
			bidLine.updateClientColor();
		}
		if (askLine != null) {
			askLine.updateClientColor();
		}
		if (shapes != null) {
			for (int i = 0; i < shapes.size(); i++) {
				((AnalyzeShape)shapes.get(i)).updateClientColor();
			}
		}
		if (guides != null) {
			for (Iterator itr = guides.values().iterator(); itr.hasNext();) {
				((GuidesDataLine)itr.next()).updateClientColor();
			}
		}
	}

	@Override
	public void changeLookAndFeel(String lookAndFeelName) {
		// A look-and-feel change only recolors the parts; the name is not used.
		updateClientColor();
	}

	public void updateLocalizedText() {

	}

	public void setLocale(Locale locale) {
		updateLocalizedText();

	}

	/**
	 * 指定された点とニュースの位置との距離を測定して近似の度合いを判定します
	 * @param pt 点
	 * @return 点がニュースの位置近くにあった場合は<code>true</code>、それ以外は<code>false</code>
	 */
	public boolean hitTestNews(Point pt) {
		return newsManager.isHit(pt);
	}
	
	/**
	 * ニュースに関連付けられたActionを返します
	 * @return ニュースに関連付けられたAction
	 */
	public Action getNewsAction() {
		// The news manager must hold an item; that item's action is returned.
		return newsManager.getItem().getAction();
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// A selected shape takes the move only if it is a MouseMotionListener. Otherwise the main
		// component is updated first, then the news marker and each price line (only for events
		// from a ChartPanel), then the current region document.
		if (selectedShape != null) {
			if (selectedShape instanceof MouseMotionListener) ((MouseMotionListener)selectedShape).mouseMoved(e);
		} else {
			mainComponent.mouseMoved(e);

			if (e.getSource() instanceof ChartPanel) {
				//ニュースを可視化する
				newsManager.mouseMoved(e);
				PriceLineCanvas[] copiedArray = null;
				synchronized(newsItems){
					copiedArray = (PriceLineCanvas[])newsItems.toArray(new PriceLineCanvas[0]);
				}
				for(int i=0;i<copiedArray.length;i++)
					copiedArray[i].mouseMoved(e);
			}
			
			//範囲設定処理をする
			DocRegistry registry = DocRegistry.getInstance();
			// Region documents are looked up by the manager's docName plus the instrument key, so
			// each instrument has its own manager.
			RegionDocManager manager = (RegionDocManager)registry.get(RegionDocManager.docName + getInstrumentKey());
			if (manager != null) {
				RegionDoc doc = manager.getCurrent();
				if (doc != null) {
					updateSegmentFromPixels(e, doc);
				}
			}

		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		mainComponent.mouseEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		mainComponent.mouseExited(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Clears the selection unless a drawing is in progress, then routes the click. A hit shape
		// gets it if it is a MouseListener. Otherwise the main component gets it first, then news,
		// and on a left double click the region and ordinate documents under the point open their
		// config panels.
		super.deselectUnlessDrawing();
		
		Point pt = e.getPoint();
		
		if (isOverShape(pt)) {
			if (selectedShape != null && selectedShape instanceof MouseListener)
				((MouseListener)selectedShape).mouseClicked(e);
		} else {
			mainComponent.mouseClicked(e);
			
			if (e.getSource() instanceof ChartPanel) {
				//ニュースを表示する
				if (hitTestNews(pt)) return; //ニュースが既に処理された場合は以後の処理をしない
			}
			
			if (e.getButton() == MouseEvent.BUTTON1) {
				if (e.getClickCount() == 2) {
					//ダブルクリックの処理を行う
					if (this instanceof ChartCanvas) {
						DocRegistry registry = DocRegistry.getInstance();
						RegionDocManager manager = (RegionDocManager)registry.get(RegionDocManager.docName + getInstrumentKey());
						if (manager != null) {
							RegionDoc doc = manager.getCurrent();
							if (doc != null && doc.isVisible()) {
								if (isPointInSegment(pt, doc)) {
									doc.getConfigPanel().doWork(doc, this);
								}
							}
						}
						
						OrdinateDocManager manager2 = (OrdinateDocManager)registry.get(OrdinateDocManager.docName + getInstrumentKey());
						if (manager2 != null) {
							OrdinateDoc doc2 = manager2.getCurrent();
							if (doc2 != null && doc2.isVisible()) {
								if (isPointNearShape(pt, doc2)) {
									doc2.getConfigPanel().doWork(doc2, this);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * For each moving-average guide, from last to first, updates its label data at currentIndex
	 * using the instrument's digit count. Tick-cycle charts and a null instrument skip the update.
	 */
	public void formatHistoryLabel(int currentIndex) {
		// ヒストリーラベルの再計算(特殊処理)
		GuidesDataLine[] guides = getGuides();
		if (getChartParam().getCycle() == HistoryDataType.TIK_CYCLE)
			return;
		Instrument instrument = getChartParam().getInstrument();
		if (guides != null) {
			for (int i = guides.length - 1; i >= 0; i--) {
				if (guides[i].getPen().getGuidesTag().equals(
						MADataCalculator.GUIDES_ID)) {
					MADataLinePen pen = (MADataLinePen) guides[i].getPen();
					if (instrument != null) {
						pen.updateMAData(currentIndex, instrument
								.getDigit());
					}
				}
			}
		}
	}

	/**
	 * Adds the line only once, attaches it to this chart and makes it the selection; an item
	 * already in the list changes nothing.
	 */
	public void addPriceLine(PriceLineCanvas item) {
		synchronized(newsItems){
			if(!newsItems.contains(item)){
				item.setChart(this);
				item.setSelected(true);
				newsItems.add(item);
				selectedShape = item;
			}
		}
	}
	
	@Override
	public HistoryData[] getHistoryData() {
		// Reads from the frame given to the constructor, not from the history component.
		return chartFrame.getHistoryDataArray();
	}

}
