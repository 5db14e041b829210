/*
 * Draws a chart cross-hair and reports where it sits. Mouse moves and presses go through moveTo,
 * which takes a time-share path for cycle 317 (the time-share cycle, per the code's own note) or a
 * plain index path. Either path updates location, historyIndex and price, fires index and data
 * events to registered HistoryDataListener2 listeners, and sets needsRefresh. A later refresh runs
 * publishInfo, which recomputes the x position and visibility flags, builds a PositionInfo and
 * fires it through the canvas event speaker before clearing needsRefresh. updatePosition and
 * setHistoryIndex move the cross from outside, for example from CrossLineListener.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.util.EventListenerUtil;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.PenBinding;
import allone.wrtc.frame.comm.PositionInfo;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.DateFormats;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Locale;

import javax.swing.event.EventListenerList;

import unnamed.HistoryDataListener2;

/**
 * 十字线
 */
public class CrossLineComponent extends BaseComponent {

	/**
	 * The chart canvas that supplies viewport, sizes, history data and mouse state; every position
	 * computation here reads it.
	 */
	protected ChartCanvas canvas;
	/**
	 * Index into canvas.getHistoryData(); negative or out-of-range values make getHistoryData
	 * return null.
	 */
	protected int historyIndex;
	/**
	 * Price under the cursor, derived from the y position; locate overwrites it only while locked
	 * is true.
	 */
	protected float price;
	/**
	 * Set from canvas.isMouseInside in updateVisibility; drawHorizontal checks it through
	 * isInside.
	 */
	private boolean verticalVisible = true;
	/**
	 * Cleared by updateVisibleIndex when the index is outside the viewport; drawVertical and the
	 * published PositionInfo visibility both use it.
	 */
	private boolean horizontalVisible = true;
	/**
	 * Gate for publishInfo: set by each position change and by checkRefresh on a ready canvas,
	 * cleared after the event is fired, so repeated refresh calls publish once per change.
	 */
	protected boolean needsRefresh = true;
	protected CrossLineProperty crossLineProperty = new CrossLineProperty();
	private HistoryDataListener2 listener = null;

	/**
	 * When true, locate adopts the caller's close price as price; set through setLocked.
	 */
	boolean locked = false;
	/**
	 * Holds the HistoryDataListener2 listeners that fireIndexChanged and fireDataChanged notify.
	 */
	private EventListenerList listenerList = new EventListenerList();

	/**
	 * 构造函数
	 */
	public CrossLineComponent(ChartCanvas canvase) {
		this.canvas = canvase;
		// Starts hidden; setCrossLineEnabled(true) sets the inherited visible flag so paint draws.
		super.visible = false;
	}

	/**
	 * 绘制所有的元素
	 */
	@Override
	public void paint(Graphics g) {
		if (isVisible()) {
			// Both lines share the colour from crossLineProperty, which updateClientColor resets
			// from WrtcColor.
			g.setColor(crossLineProperty.getCrossLineColor());

			// 水平线
			this.drawHorizontal(g);

			// 垂直线
			this.drawVertical(g);
		}
	}

	/**
	 * 添加
	 * 
	 * @param participant
	 */
	public void addListener(HistoryDataListener2 participant) {
		EventListenerUtil.addListener(participant, HistoryDataListener2.class,
				listenerList);
	}

	/**
	 * 移除
	 * 
	 * @param participant
	 */
	public void removeListener(HistoryDataListener2 participant) {
		EventListenerUtil.removeListener(participant,
				HistoryDataListener2.class, listenerList);
	}

	/**
	 * 单元索引发生了变化
	 * 
	 * @param newIndex
	 */
	public void fireIndexChanged(int newIndex) {
		HistoryDataListener2[] ls = listenerList
				.getListeners(HistoryDataListener2.class);
		// Each listener runs in its own try, so an exception is printed and later listeners are
		// still notified.
		for (HistoryDataListener2 l : ls) {
			try {
				l.onUnitsChanged(newIndex);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 总体数据发生了变化
	 */
	public void fireDataChanged(HistoryData participant) {
		HistoryDataListener2[] ls = listenerList
				.getListeners(HistoryDataListener2.class);
		// Same per-listener isolation as fireIndexChanged.
		for (HistoryDataListener2 l : ls) {
			try {
				l.onHistoryDataChanged(participant);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isVisible() {
		// Hidden while a mouse press is in progress on the inner canvas, even when enabled.
		boolean active = super.isVisible() && !canvas.getCanvas().isMousePressing();
		return active;
	}

	/**
	 * 设置十字线位置参数
	 * 
	 * @param index
	 * @param closePrice
	 */
	public void updatePosition(int index, float closePrice) {
		ChartDataTypeParam dataTypeParam = canvas.getChartParam();
		// 317 为分时走势周期
		if (dataTypeParam.getCycle() == 317) {
			// locateCycle has an empty body, so for cycle 317 this call leaves the cross where it
			// is.
			locateCycle(index, closePrice);
		} else {
			locate(index, closePrice);
		}
	}

	/**
	 * 按索引定位十字线
	 */
	protected void locate(int index, float closePrice) {
		DataUnitRange param = canvas.getViewport();
		int fdp = param.getFirstDataPos();
		int fdi = param.getFirstDataUnit();
		int vs = canvas.getCanvas().getCycleWidth();
		// setHistoryIndex marks needsRefresh only when the index changes; the x assigned next is
		// set either way.
		this.setHistoryIndex(index);
		// Trace: firstDataPos 600, firstDataUnit 10, cycle width 8 and index 13 give x = 600 - 3*8
		// - 4 - 1 = 571, so each later index sits one cycle width further left.
		location.x = fdp - (historyIndex - fdi) * vs - vs / 2 - 1;
		this.horizontalVisible = true;
		// price follows the caller only while locked; otherwise the mouse-derived price stays.
		if (locked)
			price = closePrice;
		verticalVisible = true;
		needsRefresh = true;
	}

	protected void locateCycle(int index, float closePrice) {
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * 水平线
	 */
	private void drawHorizontal(Graphics g) {
		// isInside needs verticalVisible, a non-null canvas and the mouse inside the canvas, so
		// this line is not drawn while the mouse is outside.
		boolean result = this.isInside();
		if (result) {
			Dimension dim = canvas.getSize();
			int leftEnd = 0;
			int rightEnd = dim.width;
			// Endpoints are relative to location: with location.x 40 and canvas width 500 the line
			// is drawn from x -40 to 460 at y 0.
			g.drawLine(leftEnd - location.x, 0, rightEnd - location.x, 0);
		}
	}

	/**
	 * 是否容纳在Canvas中
	 * 
	 * @return
	 */
	public boolean isInside() {
		boolean result = this.verticalVisible && canvas != null && canvas.isMouseInside();
		return result;
	}

	/**
	 * 垂直线
	 */
	private void drawVertical(Graphics g) {
		// This line depends on horizontalVisible, which updateVisibleIndex clears when the index
		// leaves the viewport.
		if (this.horizontalVisible) {
			Dimension dim = canvas.getSize();
			int upEnd = 0;
			int downEnd = dim.height;
			// Same offset scheme on y: with location.y 120 and height 300 it runs from -120 to
			// 180.
			g.drawLine(0, upEnd - location.y, 0, downEnd - location.y);
		}
	}

	/**
	 * 重画
	 */
	@Override
	public void refresh() {
		// Refreshing only publishes position information; drawing happens in paint.
		this.publishInfo();
	}

	protected void publishInfo() {
		if (needsRefresh) {
			// 更新十字线横坐标
			this.updateCursor();

			// 更新可视性
			this.updateVisibility();

			// 报告信息
			PositionInfo info = new PositionInfo();
			ChartDataTypeParam dataType = canvas.getChartParam();
			// For cycle 317 the PositionInfo also gets a time label; other cycles report only the
			// index.
			if (dataType.getCycle() == 317) {
				HistoryData data = this.getHistoryData();
				// Stays empty if every lookup below fails or throws, so the published name can be
				// an empty string.
				String dataTime = "";
				// First choice is the history entry at historyIndex.
				if (data != null) {
					try {
						dataTime = DateFormats.formatDataTime(data, dataType);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// 按横坐标查找对应的数据项
					PenBinding bd = ChartUtil.findDataItem(location.x,
							(allone.wrtc.frame.canvas.chart.ChartCanvas) canvas);
					// Second choice is the history of the pen found at location.x.
					if (bd != null) {
						try {
							dataTime = DateFormats.formatDataTime(bd.getPen()
									.getHistory(), dataType);
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						// 如果找不到对应的Data，则按开收盘时间插值
						try {
							Dimension d = canvas.getSize();
							String instrument = dataType.getInstrument()
									.getInstrument();
							Date startTime = OrigDataCaptain.getInstance()
									.getMktOpenTime(instrument);
							Date endTime = OrigDataCaptain.getInstance()
									.getMktCloseTime(instrument);
							// Last choice interpolates location.x across the canvas width between
							// the instrument's market open and close times.
							long dataTimeLong = ChartUtil.interpolateLong(
									location.x, startTime.getTime(), endTime
											.getTime(), 0, d.width);
							Date areaB = new Date(dataTimeLong);

							dataTime = DateFormats.formatByCycle(areaB, areaB,
									dataType.getCycle());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}

				info.setName(dataTime);
				info.setIndex(historyIndex);
			} else {
				info.setIndex(historyIndex);
			}
			info.setPoint(location);
			// The reported visibility is horizontalVisible, so a cross whose index left the
			// viewport is reported hidden.
			info.setVisible(this.horizontalVisible);
			// needsRefresh is cleared only after this call returns, so if a handler throws the
			// flag stays set and the next refresh publishes again.
			canvas.getCanvas().eventSpeaker.fireCrossLineLocateChanged(info);
			needsRefresh = false;
		}
	}

	public HistoryData getHistoryData() {
		HistoryData[] datas = canvas.getHistoryData();
		// Returns null for a negative index, a null array, or an index at or past the end.
		if (historyIndex >= 0 && datas != null && datas.length > historyIndex) {
			return datas[historyIndex];
		}
		return null;
	}

	public void setCrossLineEnabled(boolean enabled) {
		// Only toggles the inherited flag; isVisible still hides the cross during a mouse press.
		super.visible = enabled;
	}

	/**
	 * 更新十字线横坐标
	 */
	private void updateCursor() {
		ChartDataTypeParam dataType = canvas.getChartParam();
		// Cycle 317 keeps the x set by the mouse or updatePointFromCycle and only shows the line;
		// other cycles recompute x from the index.
		if (dataType.getCycle() == 317) {
			this.showHorizontal();
		} else {
			this.updateVisibleIndex();
		}
	}

	/**
	 * 根据历史数据条目索引更新横坐标
	 */
	private void updateVisibleIndex() {
		DataUnitRange param = canvas.getViewport();
		int fdp = param.getFirstDataPos();
		int fdi = param.getFirstDataUnit();
		int ldi = param.getLastDataUnit();
		int cu = param.getCanvasUnit();
		int vs = canvas.getCanvas().getCycleWidth();
		// Visible only when the index lies between canvasUnit and lastDataUnit inclusive;
		// canvasUnit 0, lastDataUnit 99 and index 120 hide the line and leave location.x
		// unchanged.
		if (historyIndex >= cu && historyIndex <= ldi) {
			// Same formula as locate, so the cross stays on its data unit as the viewport scrolls.
			location.x = fdp - (historyIndex - fdi) * vs - vs / 2 - 1;
			this.horizontalVisible = true;
		} else {
			horizontalVisible = false;
		}
	}

	private void showHorizontal() {
		horizontalVisible = true;
	}

	/**
	 * 更新可视性
	 */
	private void updateVisibility() {
		// Follows canvas.isMouseInside on each publish, so leaving the canvas hides the horizontal
		// line on the next refresh.
		if (canvas.isMouseInside()) {
			verticalVisible = true;
		} else {
			verticalVisible = false;
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Dragging updates historyIndex and price but not location, fires no events and does not
		// set needsRefresh.
		if (this.isVisible()) {
			Point p = e.getPoint();
			// The index is found from x relative to the canvas location only, whereas
			// moveCursorPlain also subtracts the inner canvas location.
			Point macp = canvas.getLocation();
			// 更新鼠标位置
			this.historyIndex = ChartUtil.findIndex(p.x - macp.x, canvas,
					false);
			ValueRange vp = canvas.getData();
			Dimension dim = canvas.getSize();
			// Uses canvas.getData() as the value range, while the move paths use getClippedRange.
			price = (float) ChartUtil.interpolateDouble(p.y, vp.getMaxValue(),
					vp.getMinValue(), 0, dim.height);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A press moves the cross like a mouse move, but here an exception is not caught.
		this.moveTo(e.getPoint());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		this.isVisible();
	}

	/**
	 * 将光标移动到鼠标所在点
	 * 
	 * @param e
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		try {
			// Exceptions from the move path are printed and swallowed so the mouse handler returns
			// normally.
			this.moveTo(e.getPoint());
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * 移动到指定点
	 * 
	 * @param point
	 */
	private void moveTo(Point point) {
		// Only cycle 317 with a non-null canvas and chart param takes the time-share path;
		// everything else goes to moveCursorPlain.
		if (canvas != null && canvas.getChartParam() != null
				&& canvas.getChartParam().getCycle() == 317) {
			// 分时走势
			this.moveCursorChart(point);
		} else {
			// 其他
			this.moveCursorPlain(point);
		}
	}

	/**
	 * 普通走势
	 * 
	 * @param point
	 */
	private void moveCursorPlain(Point point) {
		Point macp = canvas.getLocation();
		Point interp = canvas.getCanvas().getLocation();
		// Converts the event point to canvas coordinates by subtracting both the inner canvas and
		// canvas locations: y 300 with offsets 20 and 50 gives 230.
		location.y = point.y - interp.y - macp.y;
		historyIndex = ChartUtil.findIndex(point.x - interp.x - macp.x, canvas,
				false);
		// Listeners hear the index on every move, even when it did not change.
		this.fireIndexChanged(historyIndex);
		ValueRange vp = canvas.getClippedRange();
		Dimension dim = canvas.getSize();
		// price is mapped from the new y over the clipped value range and the canvas height.
		price = (float) ChartUtil.interpolateDouble(location.y,
				vp.getMaxValue(), vp.getMinValue(), 0, dim.height);
		// x is left to updateVisibleIndex, which computes it from historyIndex during publishInfo.
		needsRefresh = true;
	}

	/**
	 * 分时走势
	 * 
	 * @param point
	 */
	private void moveCursorChart(Point point) {
		// Data item lookup needs a chart ChartCanvas; any other canvas leaves the cross unchanged.
		if (!(canvas instanceof allone.wrtc.frame.canvas.chart.ChartCanvas))
			return;

		Point macp = canvas.getLocation();
		Point interp = canvas.getCanvas().getLocation();
		// Y轴
		location.y = point.y - interp.y - macp.y;
		// X轴不同
		PenBinding bd = ChartUtil.findDataItem(point.x - interp.x - macp.x,
				(allone.wrtc.frame.canvas.chart.ChartCanvas) canvas);

		if (bd != null) {
			this.fireDataChanged(bd.getPen().getHistory());
			// With a data item found, x becomes the pen's index value rather than the mouse x.
			location.x = bd.getPen().index;
			// 找到索引位置
			HistoryData[] datas = canvas.getHistoryData();
			// A missing or empty history list reports index -1 but leaves historyIndex unchanged.
			if (datas == null || datas.length == 0) {
				this.fireIndexChanged(-1);
			} else {
				for (int i = 0; i < datas.length; i++) {
					// Matches by reference, not equals; if no entry is the same object,
					// historyIndex keeps its old value and no index event fires.
					if (datas[i] == bd.getPen().getHistory()) {
						historyIndex = i;
						this.fireIndexChanged(i);
						break;
					}
				}
			}
		} else {
			// Without a data item, x follows the mouse and listeners get -1, though historyIndex
			// itself is not changed.
			location.x = point.x - interp.x - macp.x;
			this.fireIndexChanged(-1);
		}
		ValueRange vp = canvas.getClippedRange();
		Dimension dim = canvas.getSize();
		price = (float) ChartUtil.interpolateDouble(location.y,
				vp.getMaxValue(), vp.getMinValue(), 0, dim.height);
		// publishInfo keeps this x, since for cycle 317 updateCursor only shows the line.
		needsRefresh = true;
	}

	/**
	 * 获取索引
	 * 
	 * @return
	 */
	public int getHistoryIndex() {
		return historyIndex;
	}

	/**
	 * 设置索引
	 * 
	 * @param historyIndex
	 */
	public void setHistoryIndex(int historyIndex) {
		// An equal value returns without recomputing the point or marking a refresh.
		if (this.historyIndex != historyIndex) {
			this.historyIndex = historyIndex;
			this.updatePointFromCycle();
			needsRefresh = true;
		}
	}

	/**
	 * 分时走势下根据当前数据更新坐标
	 */
	private void updatePointFromCycle() {
		ChartDataTypeParam param = canvas.getChartParam();
		// Only cycle 317 derives a point from data; other cycles return at once.
		if (param.getCycle() != 317)
			return;
		// The cast expects the entry at historyIndex to be a CycleData; a null entry returns
		// before use.
		CycleData data = (CycleData) (getHistoryData());
		if (data == null)
			return;

		// Listeners hear the entry before the position is computed.
		this.fireDataChanged(data);
		try {
			String instrument = param.getInstrument().getInstrument();
			Date opemTm = OrigDataCaptain.getInstance()
					.getMktOpenTime(instrument);
			Date colseTm = OrigDataCaptain.getInstance().getMktCloseTime(
					instrument);
			Dimension dim = canvas.getSize();

			long openTm = opemTm.getTime();
			long closeTm = colseTm.getTime();
			ValueRange vr = canvas.getClippedRange();
			Point p = new Point();
			// x comes from the entry's data time between market open and close over the canvas
			// width; y comes from its close price between the clipped range's max and min over the
			// height.
			p.x = ChartUtil.interpolateLong(data.getDataTime(), openTm,
					closeTm, 0, dim.width);
			p.y = ChartUtil.interpolateRound(data.getClosePrice(), vr
					.getMaxValue(), vr.getMinValue(), 0, dim.height);
			// Replaces location with a new Point; an exception earlier in the try keeps the old
			// location.
			this.location = p;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 键盘输入
	 * 
	 */
	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void checkRefresh() {
		// Only a ready canvas marks a refresh; otherwise any pending flag is left as is.
		if (canvas.isReady()) {
			needsRefresh = true;
		}
	}

	public CrossLineProperty getCrossLineProperty() {
		return this.crossLineProperty;
	}

	public void setCrossLineProperty(CrossLineProperty property) {
		// A null property is ignored, so this setter never leaves crossLineProperty null.
		if (property == null)
			return;
		this.crossLineProperty = property;
	}

	// ////////////////////////////////////////////////
	// Look And Feel
	// //////////////////////////////////////////////////
	@Override
	public void updateClientColor() {
		// Recreated if null so the colour can always be set.
		if (crossLineProperty == null) {
			crossLineProperty = new CrossLineProperty();
		}
		crossLineProperty.setCrossLineColor(WrtcColor.Color_CrossLine);
	}

	public void onLocaleApplied() {

	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
		this.updateClientColor();
	}

	public void applyLocale(Locale locale) {
		this.onLocaleApplied();
	}

	public HistoryDataListener2 getListener() {
		// Created lazily once and reused, so callers get the same listener instance each time.
		if (listener == null) {
			listener = new CrossLineListener(this);
		}
		return listener;
	}
}
