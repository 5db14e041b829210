/*
 * Holds the colours for the label and line drawn at the current quote on a chart. Bid and ask line
 * colours can be read or written through the QuoteLineType-keyed pair or through the side-specific
 * accessors, and both reach the same two fields. Only the side-specific getters and the
 * text-colour getter fall back to WrtcColor defaults when a field is null. The keyed getter and
 * the background getter return null as stored.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.config.WrtcColor;

import java.awt.Color;
import java.io.Serializable;

/**
 * <pre>
 * チャート上のクオートラインのラベル表示パラメータ
 * </pre>
 * 
 */
public class QuoteLabelProperty implements Serializable, 
	Cloneable{
	private static final long serialVersionUID = -1424431657452373904L;
	
	protected Color quoteLabelbgColor;
	protected Color quoteTextColor;
	protected Color quoteLineColor_Bid;
	protected Color quoteLineColor_Ask;
	
	public Color getQuoteLineColor(QuoteLineType type){
		switch(type){
		case ASK:
			return quoteLineColor_Ask;
		// Any type other than ASK, BID included, is served from the bid field.
		default:
			//BIDとする
			return quoteLineColor_Bid;
		}
	}
	
	public void setQuoteLineColor(QuoteLineType type, Color microColor){
		switch(type){
		case ASK:
			quoteLineColor_Ask = microColor;
			break;
		// As in the getter, every non-ASK type writes the bid field.
		default:
			//BIDとする
			quoteLineColor_Bid = microColor;
		}
	}


	public Color getQuoteLabelbgColor() {
		return quoteLabelbgColor;
	}

	public void setQuoteLabelbgColor(Color c2) {
		quoteLabelbgColor = c2;
	}

	public Color getQuoteTextColor() {
		if(quoteTextColor == null){
			return WrtcColor.Color_Ordinate_QuoteLabel_text;
		}
		return quoteTextColor;
	}

	public void setQuoteTextColor(Color c) {
		quoteTextColor = c;
	}

	public Color getQuoteLineColor_Ask() {
		if(quoteLineColor_Ask == null){
			return WrtcColor.Color_Chart_QuoteAskLine;
		}
		return quoteLineColor_Ask;
	}

	public void setQuoteLineColor_Ask(Color c4) {
		quoteLineColor_Ask = c4;
	}

	public Color getQuoteLineColor_Bid() {
		if(quoteLineColor_Bid == null){
			return WrtcColor.Color_Chart_QuoteBidLine;
		}
		return quoteLineColor_Bid;
	}

	public void setQuoteLineColor_Bid(Color c3) {
		quoteLineColor_Bid = c3;
	}
	
	public Object clone(){
		try{
			// This is a shallow copy, so the copy shares the same Color objects. If cloning fails,
			// the original object itself is returned.
			return super.clone();
		}catch(Exception e ){
			return this;
		}
	}
}
