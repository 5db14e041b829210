/*
 * Canvas base for the all-guides trend view. It creates a TrendAllGuidesCanvas as the main area
 * and a right ordinate, with no secondary ordinate, and keeps a TrendAllDataHolder for the trend
 * results and their listeners. setTrendParams stores results in the holder and pushes them to the
 * canvas. setGuidesData swaps the pen on the canvas and moves the holder's listener registration
 * from the old pen to the new one. Several methods cast mainArea and primaryOrdinateArea, so they
 * rely on the areas these factories create.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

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

public class TrendAllGuidesPanel extends CanvasBase implements GuidesCanvasListener{

	protected TrendAllDataHolder trendData;
	private HistoryChart chartPanel;
	
	public TrendAllGuidesPanel(TemplateCaptain templateCaptain,HistoryChart chartPanel){
		super(templateCaptain);
		this.chartPanel = chartPanel;
		trendData = new TrendAllDataHolder();
		initAreas();
	}
	
	protected OrdinateCanvas createSecondaryOrdinateArea() {
		return null;
	}

	protected OrdinateCanvas createPrimaryOrdinateArea() {
		return new TrendAllRightOrdinate(OrdinateType.Right_Common);
	}

	public GuidesDataType layoutOrdinateAreas() {
		return this.trendData.getDataType();
	}

	protected ChartCanvas createMainArea() {
		final TrendAllGuidesCanvas trendAllGuidesCanvas = new TrendAllGuidesCanvas(this.chartPanel);
		// Binds the new canvas back to this panel before returning it.
		trendAllGuidesCanvas.updateShapeFromData(this);
		return trendAllGuidesCanvas;
	}

	public Instrument getTargetInstrument() {
		return this.trendData.getInstrument();
	}

	public void onGuidesData(GuidesDataType dataType,
			Instrument instrument) {

	}
	
	public TrendAllGuideComponent updateCanvasSize() {
		// Returns the guide component of the main canvas.
		return ((TrendAllGuidesCanvas) mainArea).markShapesChanged();
	}

	
	public void applyGuidesParam(GuidesParam param) {
		
		
	}
	
	public void attachTo(JComponent canvasComponent) {
		this.canvasComponent = canvasComponent;
		this.canvasComponent.setBackground(WrtcColor.Color_Canvas_bg);
		((TrendAllRightOrdinate) primaryOrdinateArea)
				.bindCanvas(this);
		setCanvasSize(canvasComponent.getSize());
		
	}

	
	public void destroy() {
		super.destroy();
		// Base teardown runs first, then the holder's data is reset.
		this.trendData.reset();
	}

	public void resetTrend(){
		((TrendAllGuidesCanvas)mainArea).invalidateAll();
	}

	public void changeLookAndFeel(String lookAndFeelClassName)
	  {
		             
	  }
	
	public void setTrendParams(TrendResult[] params) {
		this.trendData.setParams(params);
		((TrendAllGuidesCanvas) mainArea).applyTrendParams(params);
	}
			
	public void setGuidesData(TrendAllGuidesPen guidesData){
		// detach the listener of the previously shown guides before switching
		TrendAllGuidesPen oldGuidesData = ((TrendAllGuidesCanvas)mainArea).getGuidesData();
		if(oldGuidesData != null){
			this.trendData.removeListener(oldGuidesData.getListener());
		}
		((TrendAllGuidesCanvas)mainArea).setGuidesData(guidesData);
		// The new pen must not be null, since its listener is read here.
		TrendResultListener listener = guidesData.getListener();
		this.trendData.addListener(listener);
	}
	
	/**
	 * Returns the number of trend results, or 0 when none are set; for example, three results give
	 * 3.
	 */
	public int getCanvasType() {
		TrendResult[] p = this.trendData.getParams();
		if(p == null){
			return 0;
		}else{
			return p.length;
		}
	}
	
	
}
