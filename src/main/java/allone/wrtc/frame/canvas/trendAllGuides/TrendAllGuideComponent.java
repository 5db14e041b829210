/*
 * Chart component in front of a TrendAllGuidesPen: most accessors cast the attached pen and
 * forward to it, so attachPen has to run before they are used. attachPen links both ways, giving
 * the pen this component as its owner and, through it, the canvas. Single clicks set or clear
 * selection by hitTest, and a double click opens the trend configuration dialog near the cursor.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.ChartComponent;
import allone.wrtc.frame.canvas.guides.GuidesTypeListener;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

import unnamed.ChartDataListener;

public class TrendAllGuideComponent extends ChartComponent implements MouseListener {
	
	public void attachCanvas(TrendAllGuidesCanvas auxiliary) {
		this.setCanvas(auxiliary);
	}
	
	public String getTitle() {
		// getTitle, getGuidesID, setTrendParams and getRawData return null or do nothing without a
		// pen. getLabels, clearTrend, setTrendParam, getHistoryDataType and getGuidesData assume
		// one is attached.
		if(pen == null)
			return null;
		return ((TrendAllGuidesPen) pen).getNameTag();
	}
	
	public String getGuidesID() {
		if(pen == null)
			return null;
		return ((TrendAllGuidesPen) pen).getGuidesTag();
	}
	
	public String[] getLabels(){
		return ((TrendAllGuidesPen) pen).getTrendNames();
	}
	
	public void clearTrend(){
		((TrendAllGuidesPen) pen).clearTrend();
	}
	
	public void setTrendParam(GuideTrendParam param){
		((TrendAllGuidesPen) pen).setTrendParam(param);
	}
	
	public HistoryDataType getHistoryDataType(){
		return ((TrendAllGuidesPen) pen).getHistoryDataType();
	}
	
	public void attachPen(TrendAllGuidesPen pen) {
		super.setPen(pen);
		// The back link is what lets the pen reach its canvas in refreshLines and setTrendData.
		pen.attachOwner(this);
	}
	
	public TrendAllGuidesPen getPen() {
		return (TrendAllGuidesPen) pen;
	}
	
	@Override
	public ChartCanvas getCanvas(){
		return super.getCanvas();
	}
	
	public void setTrendParams(TrendResult[] results) {
		if(pen != null)
			((TrendAllGuidesPen) pen).setTrendData(results);
	}
	
	public ChartDataListener getRawData() {
		if(pen != null)
			return ((TrendAllGuidesPen) pen).getParamListener();
		else
			return null;
	}
	
	public GuidesTypeListener getGuidesData() {
		return ((TrendAllGuidesPen) pen).getUpdater();
	}

	@Override
	public void changeLookAndFeel(String UIName) {
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A hit forwards the click to the pen, then marks the component selected. A miss only
		// clears the selection.
		if(hitTest(e.getPoint())) {
			((GuidesPen) pen).mouseClicked(e);
			selected = true;
		}else {
			selected = false;
		}
		
		// Double-click handling runs whether or not the click hit the component.
		if(e.getClickCount() == 2) {
			JDialog dialog = TrendAllCfg.createDataLineCfgDialog(this);
			if(dialog != null) {
				// The dialog is placed and shown only when it is hidden. An already visible dialog
				// is just revalidated and stays where it is.
				if (!dialog.isVisible()) {
					// Converts the click to screen coordinates. For example, a component at
					// (100,200) on screen clicked at (30,40) gives (130,240), which
					// ChartUtil.clampToScreen then adjusts against the dialog before placing it.
					Point p = e.getComponent().getLocationOnScreen();
					p.x = p.x + e.getPoint().x;
					p.y = p.y + e.getPoint().y;
					p = ChartUtil.clampToScreen(p ,dialog);
					dialog.setLocation(p);
					
					dialog.setVisible(true);
				}
				dialog.validate();
			}
		}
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
