/*
 * Keeps, for each instrument, the latest quote and the one it replaced, and fans new quotes out to
 * registered listeners. A single instance is built lazily, and building it seeds the cache from
 * the instrument registry. recQuoteData stores a quote only when its quote time differs from the
 * stored one, moving the old quote into previousQuotes before notifying. A newly added listener
 * gets an immediate replay of every instrument's current quote.
 */
package allone.ex01.client.frame.price;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class QuoteDataCache implements QuoteDataListener {
	
	/**
	 * Current quote per instrument name; previousQuotes holds the quote that each current one
	 * replaced.
	 */
	private Map quotesByInstrument = new ConcurrentHashMap();
	private Map previousQuotes = new ConcurrentHashMap();
	private static QuoteDataCache instance;
	private static Object instanceLock = new Object();
	/**
	 * A plain HashSet, so every access to it is made under its own lock.
	 */
	private Set listeners = new HashSet();
	
	private QuoteDataCache() {
		loadInstruments();
	}
	
	private void loadInstruments() {
		Instrument[] is = InstrumentRegistry.getInstance().getInstruments();
		if(is != null) {
			for(int i = 0; i < is.length; i++) {
				// recQuoteData skips null quotes. No listeners exist yet during construction, so
				// nothing is notified.
				QuoteData qd = InstrumentRegistry.getInstance().getQuote((is[i].getInstrument()));
				recQuoteData(qd);
			}
		}
	}
	
	public static QuoteDataCache getInstance() {
		synchronized(instanceLock) {
			if(instance == null) {
				instance = new QuoteDataCache();
			}
		}
		return instance;
	}

	public void recQuoteData(QuoteData qd) {
		if(qd == null) return;
		
		QuoteData prev = (QuoteData)this.quotesByInstrument.get(qd.getInstrument());
		boolean quoteChanged = true;
		if(prev != null) {
			// An equal quote time counts as no change: with 1000 stored, an incoming 1000 is
			// dropped, while an incoming 1005 replaces it and is broadcast.
			if(qd.getQuoteTime() == prev.getQuoteTime()) {
				quoteChanged = false;
			}
		}

		if(quoteChanged) {
			if(prev != null) {
				previousQuotes.put(qd.getInstrument(), prev);
			}
			quotesByInstrument.put(qd.getInstrument(), qd);
			notifyListeners(qd);
		}
	}

	public static QuoteData getQuoteData(String instrument) {
		QuoteData data = (QuoteData)getInstance().quotesByInstrument.get(instrument);
		if(data == null) {
			// On a miss it falls back to the registry and caches the result. The quote goes only
			// into the current map and no listener is notified.
			data = InstrumentRegistry.getInstance().getQuote(instrument);
			if(data != null) {
				synchronized(getInstance().quotesByInstrument) {
					getInstance().quotesByInstrument.put(data.getInstrument(), data);
				}
			}
		}
		return data;
	}
	
	public static QuoteData getCachedQuoteData(String instrument) {
		// Returns the previous quote when one exists, otherwise the current one.
		QuoteData data = (QuoteData)getInstance().previousQuotes.get(instrument);
		if(data == null) {
			return getQuoteData(instrument);
		} else {
			return data;
		}
	}
	
	public void addListener(QuoteDataListener listener) {
		if(listener == null) return;
		
		boolean added = false;
		synchronized(listeners) {
			added = listeners.add(listener);
		}
		// Only a first-time add replays quotes, so adding the same listener twice does not resend
		// them.
		if(added) {
			Instrument[] is = InstrumentRegistry.getInstance().getInstruments();
			if(is != null) {
				for(int i = 0; i < is.length; i++) {
					QuoteData qd = getQuoteData(is[i].getInstrument());
					if(qd != null) {
						listener.recQuoteData(qd);
					}
				}
			}
		}
	}
	
	public void removeListener(QuoteDataListener listener) {
		synchronized(listeners) {
			listeners.remove(listener);
		}
	}
	
	private void notifyListeners(QuoteData qd) {
		QuoteDataListener[] l = null;
		synchronized(listeners) {
			// Copies the set under the lock and notifies outside it, so a listener may add or
			// remove listeners during its own callback.
			l = (QuoteDataListener[])listeners.toArray(new QuoteDataListener[0]);
		}
		for(int i = 0; i < l.length; i++) {
			try {
				// Each listener's exception is caught and printed so the remaining listeners still
				// get the quote.
				l[i].recQuoteData(qd);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
