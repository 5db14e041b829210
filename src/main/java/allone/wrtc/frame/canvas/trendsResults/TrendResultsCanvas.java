/*
 * Composite canvas joining a TrendDataStore to a TrendResultCanvas main area and a right-side
 * TrendOrdinateArea, with no secondary axis. Guide and trend data go into the store, which
 * notifies its listeners, and then into the main area. The pen setters move the store's listener
 * registration from the previous pen to the new one. destroy also resets the store, dropping its
 * listeners and results.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.GuidesCanvasListener;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.template.TemplateCaptain;

import javax.swing.JComponent;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

public class TrendResultsCanvas extends CanvasBase implements GuidesCanvasListener {

	protected TrendDataStore dataStore;
	private HistoryChart chartData;

	public TrendResultsCanvas(TemplateCaptain templateCaptain, HistoryChart chartData) {
		super(templateCaptain);
		// chartData is assigned before initAreas runs; createMainArea reads it.
		this.chartData = chartData;
		dataStore = new TrendDataStore();

		initAreas();
	}
	
	public TrendResultComponent updateCanvasSize() {
		return ((TrendResultCanvas)mainArea).markShapesChanged();
	}

	@Override
	public void applyGuidesParam(GuidesParam param) {
	}
	
	public void setPanel(JComponent comp) {
		// primaryOrdinateArea must be a TrendOrdinateArea, as createPrimaryOrdinateArea builds.
		// The canvas takes the panel's current size.
		canvasComponent = comp;
		canvasComponent.setBackground(WrtcColor.Color_Canvas_bg);

		((TrendOrdinateArea)primaryOrdinateArea).attachCanvas(this);

		setCanvasSize(comp.getSize());
	}
	
	@Override
	public void destroy() {
		super.destroy();
		dataStore.reset();
	}

	public void setGuidesData(GuideResult[] guidesData) {
		// The store is updated first, so its listeners are notified before the main area's pen
		// gets the array directly.
		dataStore.setGuidesData(guidesData);
		((TrendResultCanvas)mainArea).setGuidesData(guidesData);
	}
	
	public void setTrendData(TrendResult[] trendData) {
		dataStore.setParams(trendData);
		((TrendResultCanvas)mainArea).setTrendData(trendData);
	}

	@Override
	public int getCanvasType() {
		// Reports the number of guide results: three results give 3, and none or null gives 0.
		GuideResult[] rs = dataStore.getGuidesData();

		if (rs == null)
			return 0;
		else
			return rs.length;
	}

	public GuidesDataType layoutOrdinateAreas() {
		return dataStore.getDataType();
	}

	public Instrument getInstrument() {
		return dataStore.getInstrument();
	}

	@Override
	public void onGuidesData(GuidesDataType type,Instrument instrument) {
		
		((TrendResultCanvas)mainArea).onGuidesData(type,instrument);
		
		// The main area always takes the new type. The store keeps its previous type and
		// instrument when the instrument ids differ.
		dataStore.setDataAndInstrument(type,instrument);
	}

	public void resetTrend() {
		((TrendResultCanvas)mainArea).markDirty();
	}

	@Override
	public void changeLookAndFeel(String UIName) {
	}
	

	public void setAllDataLinePen(TrendGuidesPen pen) {

		// The previous pen's adapter is removed first, so the store stops notifying a pen that is
		// no longer attached.
		TrendGuidesPen old = ((TrendResultCanvas) mainArea).getGuidesDataLinePen();
		if (old != null) {
			dataStore.removeGuidesListener(old.getGuidesAdapter());
		}

		((TrendResultCanvas) mainArea).setDataLinePen(pen);
		// The new pen gets the store's current type before its adapter is added, because
		// addGuidesListener only keeps listeners whose data type equals the store's.
		pen.setGuidesData(dataStore.getDataType());
		GuidesResultListener l = pen.getGuidesAdapter();
		dataStore.addGuidesListener(l);
	}
	
	public void setDataLinePen(TrendGuidesPen pen) {
		
		TrendGuidesPen old = ((TrendResultCanvas)mainArea).getGuidesDataLinePen();
		if( old != null ) {
			// Same swap for trend-result listeners; the new pen's result adapter receives every
			// later setParams.
			dataStore.removeParamListener(old.getResultAdapter());
		}
		
		((TrendResultCanvas)mainArea).setDataLinePen(pen);
		
		TrendResultListener l = pen.getResultAdapter();
		dataStore.addParamListener(l);
	}
	
	@Override
	protected OrdinateCanvas createSecondaryOrdinateArea() {
		// No secondary axis.
		return null;
	}
	
	@Override
	protected OrdinateCanvas createPrimaryOrdinateArea() {

		return new TrendOrdinateArea(OrdinateType.Right_Common);
	}

	@Override
	protected ChartCanvas createMainArea() {
		TrendResultCanvas tempCanvas = new TrendResultCanvas(chartData);
		// Links the new main area back to this canvas.
		tempCanvas.updateShapeFromData(this);
		return tempCanvas;
	}
}
