package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.template.TemplateCaptain;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

import unnamed.CanvasEventDispatcher;
import unnamed.HistoryDataListener2;

/**
 * A chart drawn inside a CanvasPanel: a main area (a ChartCanvas) between a secondary ordinate
 * area on the left and a primary ordinate area on the right. Subclasses create the three areas;
 * any of them may be null. The canvas lays the areas out when its size changes, hands them the
 * mouse and key events, keeps them on one value range and zoom, and tells listeners through
 * eventSpeaker about cross line, unit and state changes.
 */
public abstract class CanvasBase extends BaseCanvasComponent implements CanvasItem, MouseListener,
		MouseMotionListener, KeyListener {

	/** Space kept free around the areas. */
	public static final Insets CANVAS_INSETS = new Insets(0, 0, 0, 0);

	/** Width of an ordinate area. */
	public static final int ORDINATE_WIDTH = 60;

	public CanvasEventDispatcher eventSpeaker = new CanvasEventDispatcher();

	protected TemplateCaptain templateCaptain;

	protected ChartCanvas mainArea;

	protected OrdinateCanvas primaryOrdinateArea;

	protected OrdinateCanvas secondaryOrdinateArea;

	/** The Swing component this canvas draws into. */
	protected JComponent canvasComponent;

	protected WrtcCanvasProperty canvasProperty = new WrtcCanvasProperty();

	protected OrdinateAreaProperty ordinateAreaProperty = new OrdinateAreaProperty();

	/** False while the panel is hidden. */
	protected boolean shown = true;

	protected boolean mousePressing = false;

	protected boolean canvasSelected = false;

	protected boolean zoomLocked = false;

	protected String canvasText;

	public CanvasBase(TemplateCaptain templateCaptain) {
		this.templateCaptain = templateCaptain;
	}

	protected abstract ChartCanvas createMainArea();

	protected abstract OrdinateCanvas createPrimaryOrdinateArea();

	protected abstract OrdinateCanvas createSecondaryOrdinateArea();

	/**
	 * Creates the three areas and ties them to this canvas. Subclasses call it from their
	 * constructor once the fields the factories read are set.
	 */
	protected void initAreas() {
		mainArea = createMainArea();
		primaryOrdinateArea = createPrimaryOrdinateArea();
		secondaryOrdinateArea = createSecondaryOrdinateArea();
		if (mainArea != null) {
			mainArea.setCanvas(this);
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.setCanvas(this);
		}
		if (secondaryOrdinateArea != null) {
			secondaryOrdinateArea.setCanvas(this);
			// the left ordinate is shown only for the time-share chart
			secondaryOrdinateArea.setVisible(false);
		}
		updateClientColor();
	}

	public TemplateCaptain getTemplate() {
		return templateCaptain;
	}

	public ChartCanvas getMainArea() {
		return mainArea;
	}

	/** Instrument, cycle and side of the chart shown, or null before one is chosen. */
	public ChartDataTypeParam getChartDataType() {
		return mainArea == null ? null : mainArea.getChartParam();
	}

	public OrdinateCanvas getPrimaryArea() {
		return primaryOrdinateArea;
	}

	public void setCanvasComponent(JComponent component) {
		this.canvasComponent = component;
		setCanvasSize(component.getSize());
	}

	public JComponent getCanvasComponent() {
		return canvasComponent;
	}

	public Dimension getCanvasSize() {
		return getSize();
	}

	/**
	 * New size of the whole canvas: the ordinate areas keep their width at the sides and the main
	 * area takes the rest.
	 */
	public void setCanvasSize(Dimension d) {
		if (d == null) {
			return;
		}
		setSize(new Dimension(d));
		relayout();
	}

	/** Places the areas again for the current size and ordinate visibility. */
	public void relayout() {
		Dimension d = getSize();
		int top = CANVAS_INSETS.top;
		int height = Math.max(0, d.height - CANVAS_INSETS.top - CANVAS_INSETS.bottom);
		int left = CANVAS_INSETS.left;
		int right = d.width - CANVAS_INSETS.right;
		if (secondaryOrdinateArea != null && secondaryOrdinateArea.isVisible()) {
			secondaryOrdinateArea.onMoved(new Point(left, top));
			secondaryOrdinateArea.onResize(new Dimension(ORDINATE_WIDTH, height));
			left += ORDINATE_WIDTH;
		}
		if (primaryOrdinateArea != null && primaryOrdinateArea.isVisible()) {
			right -= ORDINATE_WIDTH;
			primaryOrdinateArea.onMoved(new Point(right, top));
			primaryOrdinateArea.onResize(new Dimension(ORDINATE_WIDTH, height));
		}
		if (mainArea != null) {
			mainArea.onMoved(new Point(left, top));
			mainArea.onResize(new Dimension(Math.max(0, right - left), height));
		}
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	/** Displayed while attached to a component that is on screen and not hidden. */
	public boolean isDisplayed() {
		return shown && canvasComponent != null && canvasComponent.isShowing();
	}

	public boolean isSelectionEnabled() {
		return isDisplayed();
	}

	public boolean isMousePressing() {
		return mousePressing;
	}

	/** Whether the pressed point lies in the main area. */
	protected boolean checkMouseSource(MouseEvent e) {
		return mainArea != null && mainArea.containsPoint(e.getPoint());
	}

	public void setCanvasText(String text) {
		this.canvasText = text;
	}

	/** Focus state of the panel, shown by the main area's focus border. */
	public void setActive(boolean active) {
		if (mainArea != null) {
			mainArea.setHighlighted(active);
		}
		repaintCanvas();
	}

	public boolean isCanvasSelected() {
		return canvasSelected;
	}

	public void setCanvasSelected(boolean selected) {
		this.canvasSelected = selected;
	}

	/** Whether the grid lines are drawn (CanvasPanel.isDrawGridding). */
	public boolean isZoomEnabled() {
		return mainArea != null && mainArea.getAuxComponent().isVisible();
	}

	/** Fixes ("nails") the price scale of the main area (CanvasPanel.changeNailState). */
	public void setZoomLocked(boolean locked) {
		this.zoomLocked = locked;
		if (mainArea != null) {
			mainArea.setFixedScale(locked);
		}
	}

	/** Whether the cross line is drawn (CanvasPanel.isDrawCrossing). */
	public boolean isAreaVisible() {
		return mainArea != null && mainArea.isLocked();
	}

	public void setOrdinateVisible(boolean visible) {
		if (secondaryOrdinateArea != null) {
			secondaryOrdinateArea.setVisible(visible);
			relayout();
		}
	}

	/** Width of one data unit in pixels. */
	public int getCycleWidth() {
		return mainArea == null ? 1 : mainArea.getUnitWidth();
	}

	/** Width of the bar drawn in one data unit. */
	public int getBarSpacing() {
		return mainArea == null ? 1 : mainArea.getScaleSpacing();
	}

	/** Number of data units the chart holds; 0 for a canvas without data. */
	public int getCanvasType() {
		return 0;
	}

	/** The data unit under the cross line. */
	public int getVisibleRange() {
		return mainArea == null ? 0 : mainArea.getComponentWidth();
	}

	public DataUnitRange getDataSource() {
		return mainArea == null ? null : mainArea.getViewport();
	}

	/** Gives the main area's display range to the ordinate areas as well. */
	public void publishRange(ValueRange range) {
		if (mainArea != null) {
			mainArea.setData(range);
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.setData(range);
		}
		if (secondaryOrdinateArea != null) {
			secondaryOrdinateArea.setData(range);
		}
	}

	public Point getCrossLinePoint() {
		return mainArea == null ? null : mainArea.getMainLocation();
	}

	public void setCrossLineUnit(int unit) {
		if (mainArea != null) {
			mainArea.setComponentOffset(unit);
		}
	}

	/** Whether the chart is indented (CanvasPanel.isSetIndent). */
	public boolean isCrossShown() {
		return mainArea != null && mainArea.isCompact();
	}

	/** Whether the price scale is nailed (CanvasPanel.isNail). */
	public boolean isGridVisible() {
		return zoomLocked;
	}

	/** Vertical grid lines at the time scale marks. */
	public void setSeries(ScaleParam[] params) {
		if (mainArea != null) {
			mainArea.setSecondaryScaleParams(params);
		}
	}

	public BaseCanvasComponent getSelectedComponent() {
		return mainArea == null ? null : mainArea.getSelectedShape();
	}

	/** The listener that moves the cross line to a data unit chosen elsewhere. */
	public HistoryDataListener2 getTrackPenListener() {
		return mainArea == null ? null : mainArea.getComponentColors();
	}

	/** Told when the cross line moves to another data unit here. */
	public void setUnitChangeListener(HistoryDataListener2 listener) {
		if (mainArea != null) {
			mainArea.setComponentColors(listener);
		}
	}

	public WrtcCanvasProperty getCanvasProperty() {
		return canvasProperty;
	}

	public WrtcCanvasProperty buildCanvasProperty() {
		return (WrtcCanvasProperty) canvasProperty.clone();
	}

	public void setCanvasProperty(WrtcCanvasProperty property) {
		if (property == null) {
			return;
		}
		canvasProperty = property;
		setColor(property.getCanvasAreaBackground());
		if (property.getCrossLineProperty() != null) {
			setCrossLineProperty(property.getCrossLineProperty());
		}
		repaintCanvas();
	}

	public void setCrossLineProperty(CrossLineProperty property) {
		if (property == null) {
			return;
		}
		if (mainArea != null) {
			mainArea.getMainComponent().setCrossLineProperty(property);
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.setCrossLineProperty(property);
		}
		if (secondaryOrdinateArea != null) {
			secondaryOrdinateArea.setCrossLineProperty(property);
		}
	}

	public OrdinateAreaProperty getOrdinateAreaProperty() {
		return ordinateAreaProperty;
	}

	public void setOrdinateAreaProperty(OrdinateAreaProperty property) {
		if (property != null) {
			ordinateAreaProperty = property;
			repaintCanvas();
		}
	}

	public void applyGuidesParam(GuidesParam param) {
	}

	public void repaintCanvas() {
		if (canvasComponent != null) {
			canvasComponent.repaint();
		}
	}

	/** Marks every area changed and repaints. */
	public void refreshAll() {
		if (mainArea != null) {
			mainArea.active = true;
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.active = true;
		}
		if (secondaryOrdinateArea != null) {
			secondaryOrdinateArea.active = true;
		}
		repaintCanvas();
	}

	/** Draws the canvas into g, unless it is hidden. */
	public void draw(Graphics g) {
		if (shown) {
			render(g);
		}
	}

	/**
	 * Lets each area recompute and lay out (the areas keep their own dirty flags, so unchanged
	 * parts cost little), then paints the areas at their places.
	 */
	public void paint(Graphics g) {
		// the main area goes first, since it publishes the value range the ordinate areas show
		refreshArea(mainArea);
		refreshArea(secondaryOrdinateArea);
		refreshArea(primaryOrdinateArea);
		paintArea(secondaryOrdinateArea, g);
		paintArea(mainArea, g);
		paintArea(primaryOrdinateArea, g);
	}

	private boolean isShowing(CanvasComponentHolder area) {
		return area != null && area.isVisible() && area.isReady();
	}

	private void refreshArea(CanvasComponentHolder area) {
		if (isShowing(area)) {
			area.refreshCanvas();
			area.reloadShapes();
		}
	}

	private void paintArea(CanvasComponentHolder area, Graphics g) {
		if (isShowing(area)) {
			area.render(g);
		}
	}

	public void checkRefresh() {
	}

	public void refresh() {
		relayout();
	}

	public void updateClientColor() {
		setColor(WrtcColor.Color_Canvas_bg);
	}

	// CanvasItem

	public void changeIndentState(boolean state) {
		if (mainArea != null) {
			mainArea.setCompact(state);
			repaintCanvas();
		}
	}

	public void changeDrawCrossState(boolean state) {
		if (mainArea != null) {
			mainArea.setLocked(state);
			repaintCanvas();
		}
	}

	public void changeDrawGriddingState(boolean state) {
		if (mainArea != null) {
			mainArea.setIndicatorsVisible(state);
			repaintCanvas();
		}
	}

	/** Scrolls so that the given data unit is the first one shown. */
	public void adjustHisDataUnits(int units) {
		if (mainArea != null) {
			mainArea.setScrollOffset(units);
			repaintCanvas();
		}
	}

	public void adjustZoomX(int zoom) {
		if (mainArea != null) {
			mainArea.setScaleIndex(zoom);
			repaintCanvas();
		}
	}

	/** Pins the canvas, which fixes its price scale as nailing does. */
	public void changeCanvasPinState(boolean pinState) {
		setZoomLocked(pinState);
		repaintCanvas();
	}

	public void destroy() {
		shown = false;
		canvasComponent = null;
	}

	// mouse and key events, in the coordinates of the canvas component

	public void mouseClicked(MouseEvent e) {
		if (mainArea != null) {
			mainArea.mouseClicked(e);
		}
	}

	public void mousePressed(MouseEvent e) {
		mousePressing = true;
		if (mainArea != null) {
			mainArea.mousePressed(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		mousePressing = false;
		if (mainArea != null) {
			mainArea.mouseReleased(e);
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.mouseReleased(e);
		}
		repaintCanvas();
	}

	public void mouseEntered(MouseEvent e) {
		if (mainArea != null) {
			mainArea.mouseEntered(e);
		}
	}

	public void mouseExited(MouseEvent e) {
		if (mainArea != null) {
			mainArea.mouseExited(e);
		}
		repaintCanvas();
	}

	public void mouseDragged(MouseEvent e) {
		if (mainArea != null) {
			mainArea.mouseDragged(e);
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.mouseDragged(e);
		}
		repaintCanvas();
	}

	public void mouseMoved(MouseEvent e) {
		if (mainArea != null) {
			mainArea.mouseMoved(e);
		}
		if (primaryOrdinateArea != null) {
			primaryOrdinateArea.mouseMoved(e);
		}
		if (secondaryOrdinateArea != null) {
			secondaryOrdinateArea.mouseMoved(e);
		}
		repaintCanvas();
	}

	public void keyPressed(KeyEvent e) {
		if (mainArea != null) {
			mainArea.keyPressed(e);
		}
	}

	public void keyReleased(KeyEvent e) {
		if (mainArea != null) {
			mainArea.keyReleased(e);
		}
	}

	public void keyTyped(KeyEvent e) {
		if (mainArea != null) {
			mainArea.keyTyped(e);
		}
	}
}
