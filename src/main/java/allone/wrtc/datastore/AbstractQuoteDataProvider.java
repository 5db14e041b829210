/*
 * Base for quote sources. Receivers register through addQuoteReceiver. sendQuote forwards each
 * quote to every receiver whose instrument matches ignoring case; a receiver with a null
 * instrument gets every quote. On registration the receiver's current quote is returned from
 * getQuoteData, so it need not wait for the next update.
 */
package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteDataProvider;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.util.EventListenerUtil;

import javax.swing.event.EventListenerList;

/**
 * <p>
 * Title: 行情提供者抽象类.<br>
 * </p>
 */
public abstract class AbstractQuoteDataProvider implements QuoteDataProvider {
	
	private static final long serialVersionUID = -7293527782226798198L;	
	private EventListenerList listenerList;
	
	public AbstractQuoteDataProvider() {		
		initComponent();
	}
	
	private void initComponent(){	
		this.listenerList = new EventListenerList();		
	}

	
	public QuoteData addQuoteReceiver(QuoteReceiver quoteReceiver) {
		if(quoteReceiver != null){
			EventListenerUtil.addListener(quoteReceiver,QuoteReceiver.class,listenerList);
			String instrument = quoteReceiver.getInstrument();
			// A null instrument stands for all instruments, so there is no single current quote to
			// return.
			return instrument == null?null:getQuoteData(instrument);		
		}
		return null;
	}

	public void removeQuoteReceiver(QuoteReceiver quoteReceiver) {
		if(quoteReceiver != null){
			EventListenerUtil.removeListener(quoteReceiver,QuoteReceiver.class,listenerList);
		}
	}

	public void sendQuote(QuoteData quoted) {	
		recQuote(quoted);	
	}

	private void recQuote(QuoteData quoted) {
		QuoteReceiver[] receivers = listenerList.getListeners(QuoteReceiver.class);
		for(QuoteReceiver receiver :receivers){
			String instrument = receiver.getInstrument();
			// quoted's instrument is read only when a receiver names an instrument; receivers with
			// a null instrument get the quote unfiltered.
			if(instrument != null && !instrument.equalsIgnoreCase(quoted.getInstrument())) continue;
			receiver.receiveQuote(quoted);
		}
	}

	
	public void destroy() {	
		// Only quote receivers are removed; the listener list stays in place for new
		// registrations.
		EventListenerUtil.removeAllListeners(QuoteReceiver.class, listenerList);
	}
	
	public QuoteReceiver[] getAllQuoteReceiver(){
		return listenerList.getListeners(QuoteReceiver.class);
	}
}
