/*
 * Runnable that puts one quote at the front of the model's list, drops the oldest once there are
 * more than 20, and then notifies the table of the change.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;

class TimeShareQuoteRowInserter implements Runnable {
	final TimeShareQuoteTableModel model;
	private final QuoteData quoteData;

	TimeShareQuoteRowInserter(TimeShareQuoteTableModel model, QuoteData quoteData) {
		this.model = model;
		this.quoteData = quoteData;
	}

	public void run() {
		this.model.quoteDataList.addFirst(this.quoteData);
		if (this.model.quoteDataList.size() > 20) {
			this.model.quoteDataList.removeLast();
		}
		this.model.fireTableDataChanged();
	}
}
