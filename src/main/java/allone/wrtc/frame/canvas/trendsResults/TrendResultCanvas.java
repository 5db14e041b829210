/*
 * Main plotting area of a TrendResultsCanvas, owning one TrendResultComponent that the constructor
 * creates and binds. Data setters forward guide and trend results to the component and raise
 * layoutDirty, dataDirty and needsRebuild so the base canvas redoes its work. Mouse events and
 * enable/disable reach the component after the base handling. History data comes from the
 * HistoryChart given at construction, and the value range is whatever the component reports.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import unnamed.GuideResult;

public class TrendResultCanvas extends ChartCanvas {
	
	private TrendResultComponent component;
	private HistoryChart chartData;
	
	public TrendResultCanvas(HistoryChart chart){
		this.chartData = chart;
		component = new TrendResultComponent();
		// 绑定画布对象。
		component.attachCanvas(this);
	}

	@Override
	public void paint(Graphics g) {
		// Paints on a copy of the Graphics, so the clip and the final dispose leave the caller's
		// context untouched.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.clip(new Rectangle(size));
			
			// Draw order: auxiliary parts, the pen's computePoints, main component, focus border,
			// overlay, then this component on top.
			paintAuxComponent(g2);
			
			// computePoints is called only for what it draws; its return value is ignored.
			if(markShapesChanged() != null && markShapesChanged().getPen() != null){
				markShapesChanged().getPen().computePoints(g2);
			}
			
			paintMainComponent(g2);
			paintFocusBorder(g2);
			drawOverlay(g2);

			drawComponent(g2);
			
		} finally {
			g2.dispose();
		}
	}

	public TrendResultComponent markShapesChanged(){
		return component;
	}

	public TrendGuidesPen getGuidesDataLinePen() {
		if (component == null)
			return null;
		return component.getPen();
	}

	public void setDataLinePen(TrendGuidesPen pen) {
		component.attachPen(pen);
	}

	@Override
	protected boolean isOverShape(Point pt) {
		return false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}

	@Override
	public void changeLookAndFeel(String UIName) {
		
	}
	
	/**
	 * Empty here; overriding it draws between the focus border and the component.
	 */
	protected void drawOverlay(Graphics g){
		
	}
	
	protected void drawComponent(Graphics g){
		if(component != null)
			component.paint(g);
	}
	
	public void updateShapeFromData(TrendResultsCanvas canvas) {
		// Links this area to its parent; TrendResultsCanvas.createMainArea calls it right after
		// construction.
		super.setCanvas(canvas);
	}

	@Override
	protected ValueRange computeRange() {
		// Delegates to the component, so the axis range follows the attached pen.
		return component.getValueRange();
	}
	
	@Override
	public void enableDrawing() {
		super.enableDrawing();
		component.setEnabled(true);
	}

	@Override
	public void disableDrawing() {
		super.disableDrawing();
		component.setEnabled(false);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// The base canvas handles the event first, then the component does.
		super.mousePressed(e);
		component.mousePressed(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		component.mouseClicked(e);
	}
	
	public String getTitle()
	{
		return component.getGuidesID();
	}
	
	public void onGuidesData(GuidesDataType type,Instrument instrument) {
		HistoryDataType dataType = type.getHistoryDataType();
		int cycle = dataType.getDataCycle();
		dataType.getInstrument();
			
		boolean isB = dataType.isBid();
		ChartDataTypeParam param = new ChartDataTypeParam(isB);
		param.setCycle(cycle);
		param.setInstrument(instrument);
		
		component.getDataType();
		// type must be non-null, since its history data type is read above. The component passes
		// it on only when a pen is attached, and all three flags are then raised.
		component.setDataType(type);
		layoutDirty = true;
		dataDirty = true;
		needsRebuild = true;
	}

	/**
	 * Forces layout, data and shape rebuilds without changing any data.
	 */
	public void markDirty() {
		layoutDirty = true;
		dataDirty = true;
		needsRebuild = true;
	}
	
	public void setGuidesData(GuideResult[] data) {
		// Without a component the data is dropped and the flags are left alone.
		if(component!=null) {
			component.setGuidesData(data);
			dataDirty = true;
			needsRebuild = true;
			layoutDirty = true;
		}
	}
	
	public void setTrendData(TrendResult[] data) {
		if(component!=null) {
			component.setTrendData(data);
			dataDirty = true;
			needsRebuild = true;
			layoutDirty = true;
		}
	}

	@Override
	public HistoryData[] getHistoryData() {
		// Needs the HistoryChart passed to the constructor to be non-null.
		return chartData.getHistoryDataArray();
	}
}
