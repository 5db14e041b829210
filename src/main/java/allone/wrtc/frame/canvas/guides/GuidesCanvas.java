package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Main area of an indicator panel: draws one indicator line over the data of the price chart it
 * belongs to, on the same data units as that chart.
 */
public class GuidesCanvas extends ChartCanvas {

	private HistoryChart chartPanel;

	private GuidesDataLine dataLine;

	public GuidesCanvas(HistoryChart chartPanel) {
		this.chartPanel = chartPanel;
		this.dataLine = new GuidesDataLine();
		this.dataLine.attachPen(this);
	}

	public GuidesDataLine getDataLine() {
		return dataLine;
	}

	/** Instrument, cycle and side of the price chart this indicator follows. */
	public ChartDataTypeParam getChartParam() {
		ChartDataTypeParam param = super.getChartParam();
		if (param == null && chartPanel != null && chartPanel.getHistoryStore() != null) {
			param = chartPanel.getHistoryStore().getParam();
		}
		return param;
	}

	/**
	 * Paints on a copy clipped to the area. The indicator line goes over the grid and under the
	 * cross line.
	 */
	public void paintCanvas(Graphics g) {
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.clip(new Rectangle(size));
			paintAuxComponent(g2d);
			dataLine.paint(g2d);
			drawComponents(g2d);
			paintMainComponent(g2d);
			paintFocusBorder(g2d);
		} finally {
			g2d.dispose();
		}
	}

	protected boolean isOverShape(Point p) {
		return false;
	}

	/** The value range comes from the indicator line. */
	protected ValueRange computeRange() {
		ValueRange range = dataLine.getValueRange();
		return range == null ? new ValueRange() : range;
	}

	public void refreshCanvas() {
		super.refreshCanvas();
		dataLine.doCalculate();
	}

	public void reloadShapes() {
		super.reloadShapes();
		dataLine.doLayout();
	}

	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		dataLine.mousePressed(e);
	}

	public HistoryData[] getHistoryData() {
		return chartPanel == null ? null : chartPanel.getHistoryDataArray();
	}

	public void updateClientColor() {
		super.updateClientColor();
		if (dataLine != null) {
			dataLine.updateClientColor();
		}
	}
}
