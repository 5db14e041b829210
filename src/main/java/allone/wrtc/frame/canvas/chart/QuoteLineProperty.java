/*
 * Holds the bid and ask line colours for a chart, starting from the WrtcColor quote-line defaults
 * set in the constructor. The getters return whatever was last set, null included.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.config.WrtcColor;

import java.awt.Color;
import java.io.Serializable;

/**
 * <pre>
 * チャートのAsk,Bidクオートプロパティ
 * </pre>
 */
public class QuoteLineProperty implements Serializable, Cloneable {
	private static final long serialVersionUID = 7942382365551842495L;
	protected Color bidLineColor;
	protected Color askLineColor;

	public QuoteLineProperty() {
		setBidLineColor(WrtcColor.Color_Chart_QuoteBidLine);
		setAskLineColor(WrtcColor.Color_Chart_QuoteAskLine);
	}

	/**
	 * This is a shallow copy that shares the Color objects. If cloning fails, this same object is
	 * returned.
	 */
	public Object clone(){
		try{
			return super.clone();
		}catch(Exception e ){
			return this;
		}
	}
	
	public Color getAskLineColor() {
		return askLineColor;
	}

	public void setAskLineColor(Color c2) {
		askLineColor = c2;
	}

	public Color getBidLineColor() {
		return bidLineColor;
	}

	public void setBidLineColor(Color c) {
		bidLineColor = c;
	}
}
