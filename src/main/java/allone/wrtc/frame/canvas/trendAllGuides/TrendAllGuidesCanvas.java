/*
 * Chart canvas that draws the all-guides trend view. The constructor creates a
 * TrendAllGuideComponent and attaches it back to this canvas. The canvas delegates painting, the
 * value range, recalculation on refresh, layout on reload, and mouse presses and clicks to that
 * component. History data is taken from the HistoryChart passed in, and keyboard events are
 * ignored.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class TrendAllGuidesCanvas extends ChartCanvas {

	private TrendAllGuideComponent guidesCtrl;

	private HistoryChart chartPanel;

	public TrendAllGuidesCanvas(HistoryChart chartPanel) {
		this.chartPanel = chartPanel;
		this.guidesCtrl = new TrendAllGuideComponent();
		this.guidesCtrl.attachCanvas(this);
	}

	public void paintCanvas(Graphics g) {
		// Paints on a copy of the graphics so the clip stays local; the finally block disposes the
		// copy even if a paint step throws.
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.clip(new Rectangle(size));
			paintAuxComponent(g2d);
			// The pen is painted before the main component, and the guide component is painted
			// last through drawGuides, so it sits on top.
			if (markShapesChanged() != null
					&& markShapesChanged().getPen() != null) {
				markShapesChanged().getPen().paint(g2d);
			}
			paintMainComponent(g2d);
			paintFocusBorder(g2d);
			drawOverlay(g2d);
			drawGuides(g2d);
		} finally {
			g2d.dispose();
		}

	}

	/**
	 * Only returns the guide component; it changes no state.
	 */
	public TrendAllGuideComponent markShapesChanged() {
		return guidesCtrl;
	}

	public TrendAllGuidesPen getGuidesData() {
		if (guidesCtrl == null) {
			return null;
		} else {
			return guidesCtrl.getPen();
		}
	}

	public void setGuidesData(TrendAllGuidesPen guidesData) {
		guidesCtrl.attachPen(guidesData);
	}

	protected boolean isOverShape(Point mp1) {
		return false;
	}

	protected void drawOverlay(Graphics g) {
	}

	protected void drawGuides(Graphics g) {
		if (guidesCtrl != null) {
			guidesCtrl.paint(g);
		}
	}

	public void updateShapeFromData(TrendAllGuidesPanel trendAllGuidesPanel) {
		setCanvas((CanvasBase) trendAllGuidesPanel);
	}

	protected ValueRange computeRange() {
		return guidesCtrl.getValueRange();
	}

	public void refreshCanvas() {
		// The base refresh runs before the component recalculates.
		super.refreshCanvas();
		guidesCtrl.doCalculate();
	}

	public void reloadShapes() {
		super.reloadShapes();
		guidesCtrl.doLayout();
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		guidesCtrl.mousePressed(e);
	}

	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		guidesCtrl.mouseClicked(e);
	}

	public String getGuidesName() {
		return guidesCtrl.getGuidesID();
	}
	
    public void changeLookAndFeel(String lookAndFeelClassName)
  {
  }

	/**
	 * Marks layout, data and rebuild state as dirty together.
	 */
	public void invalidateAll() {
		layoutDirty = true;
		dataDirty = true;
		needsRebuild = true;
	}

	/**
	 * Does nothing without a component; otherwise it passes the results on and sets the same three
	 * dirty flags as invalidateAll.
	 */
	public void applyTrendParams(TrendResult[] p) {
		if (this.guidesCtrl == null) {
			return;
		}
		this.guidesCtrl.setTrendParams(p);
		this.dataDirty = true;
		this.needsRebuild = true;
		this.layoutDirty = true;
	}
	
	public HistoryData[] getHistoryData(){
		return chartPanel.getHistoryDataArray();
	}
}
