/*
 * Pairs an index with a HistoryPen; both are set once in the constructor and have no setters.
 */
package allone.wrtc.frame.comm;

import allone.wrtc.frame.canvas.chart.pen.HistoryPen;

public class PenBinding {
	private int index;
	private HistoryPen pen;
	
	public PenBinding(int index,HistoryPen pen){
		this.index = index;
		this.pen = pen;
	}
	public int getIndex() {
		return index;
	}
	public HistoryPen getPen() {
		return pen;
	}
	
	

}
