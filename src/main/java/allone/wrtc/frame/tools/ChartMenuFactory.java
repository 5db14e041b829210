/*
 * Builds the context menu for the chart's selected shape: an analyze shape gets a menu with a
 * single Edit item, whose action receives this factory and the shape, and any other selection gets
 * null.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;

import javax.swing.Action;
import javax.swing.JMenu;

public class ChartMenuFactory {
	private ChartCanvas chart;

	public ChartMenuFactory(ChartCanvas chart) {
		this.chart = chart;
	}

	public JMenu createMenu(){
		BaseCanvasComponent shape = chart.getSelectedShape();
		// A guide data line is rejected before the AnalyzeShape test, so it gets no menu whatever
		// its type.
		if(shape == null || shape instanceof GuidesDataLine) return null;
		if(shape instanceof AnalyzeShape) {
			javax.swing.JMenu menu = new javax.swing.JMenu();
			Action action = new ChartMenuEditAction(this,shape);
			action.putValue(Action.NAME, "Edit");
			menu.add(new javax.swing.JMenuItem(action));
			return menu;
		}
		return null;
	}
}
