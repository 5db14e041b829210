/*
 * Canvas of an indicator panel under a price chart, with a GuidesCanvas as its main area and a
 * right-hand ordinate area. applyPen installs the pen, the UI's own ordinate area when there is
 * one, and the index lines, then registers the index definition on the chart's history store.
 * getDataLineProperty and setDataLineProperty copy the per-field and three index-line settings out
 * to a GuidesDataLineProperty and back. destroy removes that listener before the base class tears
 * down.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.GuidesIndexComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.template.TemplateCaptain;

import javax.swing.JComponent;

/**
 * Canvas of an indicator shown in a panel of its own under the price chart: a GuidesCanvas
 * holding the indicator line, with the indicator's ordinate area on the right.
 */
public class GuidesPanel2 extends CanvasBase {

	/**
	 * May be null; then getCanvasType returns 0 and no chart listener is added or removed.
	 */
	private HistoryChart chartPanel;

	public GuidesPanel2(TemplateCaptain templateCaptain, HistoryChart chartPanel) {
		super(templateCaptain);
		this.chartPanel = chartPanel;
		initAreas();
	}

	protected ChartCanvas createMainArea() {
		return new GuidesCanvas(chartPanel);
	}

	protected OrdinateCanvas createPrimaryOrdinateArea() {
		return new GuidesOrdinateArea(OrdinateType.Right_Common);
	}

	protected OrdinateCanvas createSecondaryOrdinateArea() {
		// Indicator panels have no secondary ordinate area.
		return null;
	}

	/** Draws into the given panel. */
	public void bindComponent(JComponent component) {
		this.canvasComponent = component;
		this.canvasComponent.setBackground(WrtcColor.Color_Canvas_bg);
		setCanvasSize(component.getSize());
	}

	public GuidesDataLine getDataLine() {
		// The cast relies on createMainArea building the main area as a GuidesCanvas.
		return ((GuidesCanvas) mainArea).getDataLine();
	}

	/**
	 * Shows the pen's indicator: the ordinate area of the indicator's UI, when it has one, replaces
	 * the default, and the index lines of the pen go on the two areas.
	 */
	public void applyPen(GuidesPen pen) {
		GuidesDataLine line = getDataLine();
		line.setPen(pen);
		GuidesUI ui = GuidesUI.getGuidesUI(pen.getGuidesTag());
		// The UI is looked up by the pen's tag; a missing UI or a null area keeps the current
		// primary ordinate area.
		GuidesOrdinateArea area = ui == null ? null : ui.createGuidesOrdinateArea();
		if (area != null) {
			area.setCanvas(this);
			primaryOrdinateArea = area;
			// Relayout is needed only when the ordinate area has been swapped.
			relayout();
		}
		int indexCount = line.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			GuidesIndexComponent index = line.getIndexAt(i);
			index.setCanvas(this);
			// Index i goes into both areas under the key guidesId_i (for example ID_0, ID_1),
			// pairing its vertical and horizontal parts.
			primaryOrdinateArea.addComponent(line.getGuidesId() + "_" + i, index.getVerticalIndex());
			mainArea.addComponent(line.getGuidesId() + "_" + i, index.getHorizontalIndex());
		}
		if (chartPanel != null && chartPanel.getHistoryStore() != null) {
			// destroy removes this listener again, and only when a pen is set.
			chartPanel.getHistoryStore().addChartListener(line.getIndexDefinition());
		}
		repaintCanvas();
	}

	public GuidesDataType getDataType() {
		return getDataLine().getDataType();
	}

	/** Gives the indicator line a new type, which it then draws. */
	public void setDataType(GuidesDataType type) {
		getDataLine().setDataType(type);
		refreshAll();
	}

	public GuidesDataLineProperty getDataLineProperty() {
		GuidesDataLine line = getDataLine();
		GuidesDataLineProperty property = new GuidesDataLineProperty();
		property.setIndexLine1Property(line.getIndexProperty(0));
		property.setIndexLine2Property(line.getIndexProperty(1));
		property.setIndexLine3Property(line.getIndexProperty(2));
		String[] names = line.getFieldNames();
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				property.setDataLineProperty(names[i], line.getProperty(names[i]));
			}
		}
		GuidesDataType type = line.getDataType();
		if (type != null) {
			// The indicator's parameters are saved only when the line has a type.
			property.setGuidesType(type.getGuidesParam());
		}
		return property;
	}

	public void setDataLineProperty(GuidesDataLineProperty property) {
		GuidesDataLine line = getDataLine();
		// A null property, or a line that has no pen yet, leaves everything unchanged.
		if (property == null || line.getPen() == null) {
			return;
		}
		String[] names = line.getFieldNames();
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				DataLineProperty lineProperty = property.getDataLineProperty(names[i]);
				// Fields missing from the saved property keep their current settings.
				if (lineProperty != null) {
					line.setProperty(names[i], lineProperty);
				}
			}
		}
		// Unlike the fields, the index properties are set even when the saved value is null.
		line.setIndexProperty(0, property.getIndexLine1Property());
		line.setIndexProperty(1, property.getIndexLine2Property());
		line.setIndexProperty(2, property.getIndexLine3Property());
		repaintCanvas();
	}

	public int getCanvasType() {
		return chartPanel == null ? 0 : chartPanel.getCanvasType();
	}

	public void destroy() {
		GuidesDataLine line = getDataLine();
		// The pen check matches applyPen, which is the only place here that registers the
		// listener.
		if (chartPanel != null && chartPanel.getHistoryStore() != null && line.getPen() != null) {
			chartPanel.getHistoryStore().removeChartListener(line.getIndexDefinition());
		}
		super.destroy();
	}
}
