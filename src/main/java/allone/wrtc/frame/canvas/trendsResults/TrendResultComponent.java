/*
 * Chart component around a TrendGuidesPen on a TrendResultCanvas. Most setters and getters forward
 * to the pen and do nothing, or return null, while no pen is attached. attachPen stores the pen
 * and registers this component with it as selector. Clicks set or clear selection by hitTest and
 * are passed to the pen on a hit.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.ChartComponent;
import allone.wrtc.frame.canvas.guides.GuidesTypeListener;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import unnamed.ChartDataListener;
import unnamed.GuideResult;
import unnamed.GuidesResultListener;

public class TrendResultComponent extends ChartComponent implements MouseListener {
	
	/**
	 * 初始化设置，传入画布对象。
	 */
	public void attachCanvas(TrendResultCanvas auxiliary) {
		this.setCanvas(auxiliary);
	}
	
	public String getTitle() {
		if(pen == null)
			return null;
		return ((TrendGuidesPen) pen).getNameTag();
	}
	
	public String getGuidesID() {
		if(pen == null)
			return null;
		return ((TrendGuidesPen) pen).getGuidesTag();
	}
	
	public void attachPen(TrendGuidesPen pen) {
		super.setPen(pen);
		// Stores the pen first, then registers this component with it through setSelector.
		pen.setSelector(this);
	}
	
	public void setDataType(GuidesDataType dataType) {
		// Without a pen the type is dropped, not kept for later.
		// TrendResultsCanvas.setAllDataLinePen pushes the store's current type to each newly
		// attached pen.
		if(pen != null)
			((TrendGuidesPen) pen).setGuidesData(dataType);
	}
	
	public GuidesDataType getDataType() {
		if(pen != null)
			return ((TrendGuidesPen) pen).copyGuidesData();
		else
			return null;
	}
	
	public TrendGuidesPen getPen() {
		return (TrendGuidesPen) this.pen;
	}
	
	@Override
	public ChartCanvas getCanvas(){
		return super.getCanvas();
	}

	@Override
	public void changeLookAndFeel(String UIName) {
		
	}
	
	public void setGuidesData(GuideResult[] data) {
		if(pen != null)
			((TrendGuidesPen) pen).setGuidesData(data);
	}
	
	public void setTrendData(TrendResult[] data) {
		if(pen != null)
			((TrendGuidesPen) pen).setTrendResults(data);
	}
	
	public GuidesResultListener getGuidesListener() {
		if(pen != null)
			return ((TrendGuidesPen) pen).getGuidesAdapter();
		else
			return null;
	}
	
	public ChartDataListener getRawData() {
		if(pen != null)
			return ((TrendGuidesPen) pen).getParamListener();
		else
			return null;
	}
	
	public GuidesTypeListener getGuidesData() {
		// Unlike the other accessors, this one does not check for a missing pen.
		return ((TrendGuidesPen) pen).getUpdater();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A click outside the hit area clears selection even if the component was selected before.
		if(hitTest(e.getPoint())) {
			if(pen != null)
				((GuidesPen) pen).mouseClicked(e);
			selected = true;
		}else {
			selected = false;
		}
		
		e.getClickCount();
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

}
