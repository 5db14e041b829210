/*
 * Runnable that blanks the six quote labels of a TimeShareQuoteInfoPanel by writing its
 * package-private label fields directly, so it is meant to run on the Swing event thread.
 */
package allone.wrtc.frame.canvas.timeshare;

class TimeShareQuoteInfoClearer implements Runnable {
	final TimeShareQuoteInfoPanel panel;
	TimeShareQuoteInfoClearer(TimeShareQuoteInfoPanel panel){
		this.panel = panel;
	}
	public void run(){
		this.panel.bidLabel.setText("");
		this.panel.askLabel.setText("");
		this.panel.highLabel.setText("");
		this.panel.lowLabel.setText("");
		this.panel.changeLabel.setText("");
		this.panel.changePercentLabel.setText("");
	}
}
