/*
 * Table model keeping the newest quotes for one instrument, newest first. receiveQuote accepts
 * only non-null quotes whose instrument equals this model's and returns false for the rest.
 * Accepted quotes go to a TimeShareQuoteRowInserter, which runs directly on the Swing event thread
 * or is queued to it, so the list is changed only on that thread.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import java.util.LinkedList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class TimeShareQuoteTableModel extends AbstractTableModel implements QuoteReceiver{
	private static final long serialVersionUID = -9196987378740707309L;
	public static final String Time = "QuoteTime";
	public static final String Bid = "";
	public static final String Ask = "QuoteTime";
	/**
	 * Raw list of QuoteData, read by getRowCount and getValueAt and changed by
	 * TimeShareQuoteRowInserter.
	 */
	LinkedList quoteDataList = new LinkedList(); //<QuoteData>
	private String[] columnNameArray = {
			Time,
			Bid,
			Ask
	};
	private String instrument;
	public TimeShareQuoteTableModel(String instrument){
		this.instrument = instrument;
	}
	public int getRowCount() {
		return this.quoteDataList.size();
	}

	public int getColumnCount() {
		return this.columnNameArray.length;
	}

	/**
	 * Returns the whole QuoteData for every column; TimeShareQuoteTableRenderer chooses the field
	 * to show from the model column.
	 */
	public Object getValueAt(int row, int col) {
		return this.quoteDataList.get(row);
	}
	public String getInstrument() {
		return this.instrument;
	}
	public boolean receiveQuote(QuoteData quoteData){
		if(quoteData != null && quoteData.getInstrument().equals(this.getInstrument())){
			Runnable hiInserter = new TimeShareQuoteRowInserter(this,quoteData);
			if (SwingUtilities.isEventDispatchThread()) {
				hiInserter.run();
			} else {
				SwingUtilities.invokeLater(hiInserter);
			}
			return true;
		}else{
			return false;
		}
	}
}
