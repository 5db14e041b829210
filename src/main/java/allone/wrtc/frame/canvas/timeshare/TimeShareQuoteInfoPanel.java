/*
 * Swing panel holding six labels for bid, ask, high, low, change and change percent, and acting as
 * a quote receiver. On every quote it builds a TimeShareQuoteInfoClearer and runs it at once when
 * already on the event thread, or queues it there with invokeLater, so the labels are blanked; the
 * quote's values are not read.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TimeShareQuoteInfoPanel extends JPanel implements QuoteReceiver{
	private static final long serialVersionUID = -2695417169693983100L;
	/**
	 * Package-private so TimeShareQuoteInfoClearer can set them; all six are created in
	 * initComponent during construction.
	 */
	JLabel bidLabel,askLabel,highLabel,lowLabel,changeLabel,changePercentLabel;
	public TimeShareQuoteInfoPanel(){
		initComponent();
		layoutComponent();
	}
	private void initComponent(){
		bidLabel = new JLabel();
		askLabel = new JLabel();
		highLabel = new JLabel();
		lowLabel = new JLabel();
		changeLabel = new JLabel();
		changePercentLabel = new JLabel();
	}
	private void layoutComponent(){
	}
	public String getInstrument() {
		return null;
	}
	/**
	 * Returns true in every case, including a null quote.
	 */
	public boolean receiveQuote(QuoteData quoteData) {
		final TimeShareQuoteInfoClearer timeShareQuoteInfoClearer = new TimeShareQuoteInfoClearer(this);
		if (SwingUtilities.isEventDispatchThread()) {
			timeShareQuoteInfoClearer.run();
		}else{
			SwingUtilities.invokeLater(timeShareQuoteInfoClearer);
		}
		return true;
	}
}
