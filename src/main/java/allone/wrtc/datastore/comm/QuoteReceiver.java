package allone.wrtc.datastore.comm;

import java.util.EventListener;

/**
 * Receives live quotes. getInstrument null means quotes of every instrument.
 */
public interface QuoteReceiver extends EventListener, QuoteInterface {
	public String getInstrument();

	public boolean receiveQuote(QuoteData quoteData);
}
