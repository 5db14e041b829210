package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.HCoordinateCanvas;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.comm.PositionInfo;
import allone.wrtc.frame.tools.DateFormats;
import allone.wrtc.template.TemplateCaptain;

import java.awt.event.ComponentEvent;

import unnamed.CrossLineLocateListener;
import unnamed.DrawCrossStateListener;

/**
 * The time axis under the charts of a container. It follows the cross line of the price chart
 * and shows the time of the data unit under it.
 */
public class HCoorPanel extends CanvasPanel implements CrossLineLocateListener, DrawCrossStateListener {

	private static final long serialVersionUID = 1L;

	private HCoordinateCanvas coordinateCanvas;

	private HistoryChart chart;

	public HCoorPanel(TemplateCaptain templateCaptain) {
		super();
		coordinateCanvas = new HCoordinateCanvas(templateCaptain);
		setCanvas(coordinateCanvas);
		coordinateCanvas.setCanvasComponent(this);
	}

	public void setChartCanvas(HistoryChart chart) {
		this.chart = chart;
		coordinateCanvas.setChart(chart);
	}

	public HCoordinateProperty getHCoordinateProperty() {
		return coordinateCanvas.getCoordinateProperty();
	}

	public void setHCoordinateProperty(HCoordinateProperty property) {
		coordinateCanvas.setCoordinateProperty(property);
		rePaintWrtc();
	}

	public void componentResized(ComponentEvent e) {
		super.componentResized(e);
		coordinateCanvas.setAxisLength(getWidth());
	}

	/**
	 * The label shows the time the cross line reports, or, when it reports only a data unit, the
	 * time of that unit's data. It is placed under the cross line.
	 */
	public void crossLineLocateChanged(PositionInfo position) {
		String label = position.getName();
		if (label == null && chart != null && position.getIndex() >= 0) {
			HistoryData data = chart.getHistoryData(position.getIndex());
			if (data != null) {
				label = DateFormats.formatDataTime(data, chart.getHistoryStore().getParam());
			}
		}
		int x = position.getPoint().x;
		if (chart != null && chart.getMainArea() != null) {
			x += chart.getMainArea().getLocation().x;
		}
		coordinateCanvas.setTimeLabel(label, x);
		coordinateCanvas.setTimeLabelVisible(position.isVisible());
		rePaintWrtc();
	}

	public void drawCrossStateChanged(boolean drawState) {
		coordinateCanvas.setTimeLabelEnabled(drawState);
		coordinateCanvas.setTimeLabelVisible(drawState);
		rePaintWrtc();
	}
}
