/*
 * Base for pens that holds the chart component they draw into and the selected data index shared
 * with subclasses, leaving painting and value ranges to them.
 */
package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.frame.canvas.component.ChartComponent;
import allone.wrtc.frame.canvas.component.Refreshable;
import allone.wrtc.frame.canvas.config.WrtcColorHandler;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Graphics;

public abstract class PenBase implements Refreshable, WrtcColorHandler{
	protected ChartComponent canvasComponent;
	/**
	 * Starts at 0 and is set by GuidesPen.mousePressed.
	 */
	protected int selectedIndex;
	
	protected void setComponent(ChartComponent canvasComponent){
		this.canvasComponent = canvasComponent;
	}
	
	public ChartComponent getComponent(){
		return canvasComponent;
	}
	
	/**
	 * Called when the look and feel changes, so the element takes its colours again.
	 */
	public void changeLookAndFeel(String lookAndFeel) {
		updateClientColor();
	}

	public abstract void paint(Graphics g);
	public abstract ValueRange getValueRange();
}
