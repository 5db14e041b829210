package allone.wrtc.frame.canvas.chart;

/**
 * Which quote lines a chart draws.
 */
public enum QuoteLineType {
	BID, ASK, BID_ASK
}
