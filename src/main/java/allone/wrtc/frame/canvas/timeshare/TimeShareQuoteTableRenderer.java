/*
 * Cell renderer that turns the QuoteData held in each cell into text. It looks the instrument up
 * by the quote's instrument name to get its digit count, then formats by model column: column 0
 * shows the quote time as a time, column 1 the bid and column 2 the ask, both with that many
 * digits; any other column gets empty text.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.tools.DateFormats;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TimeShareQuoteTableRenderer extends DefaultTableCellRenderer{
	private static final long serialVersionUID = -6190178162274509835L;
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		final QuoteData quoteData = (QuoteData)value;
		Instrument instrument = OrigDataCaptain.getInstance().getInstrument(quoteData.getInstrument());
		JLabel component = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Converts the view index to the model index so that moved columns still map to time, bid
		// and ask.
		int sc = table.convertColumnIndexToModel(column);
		String str = "";
		switch(sc){
		case 0:
			str = DateFormats.formatTime(new Date(quoteData.getQuoteTime()));
			break;
		case 1:
			str = NumberFormats.formatWithDigits(quoteData.getBid(),instrument.getDigit());
			break;
		case 2:
			str = NumberFormats.formatWithDigits(quoteData.getAsk(),instrument.getDigit());
			break;
		}
		component.setText(str);
		return component;
	}
}
