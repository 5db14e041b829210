/*
 * Singleton store of the latest quote per instrument and of instrument definitions per code,
 * filled by MarketDataLoader. Quotes are guarded by the lock object, which getLock exposes so
 * callers can hold it across several calls. Instruments are guarded by their own map's monitor.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;

import java.util.HashMap;

import jedi.v7.quote.common.QuoteData;

public class QuoteCache {
	private static QuoteCache INSTANCE = new QuoteCache();

	private Object lock = new Object();
	private HashMap quotesByInstrument = new HashMap();
	private HashMap instrumentsByCode = new HashMap();

	private QuoteCache() {

	}

	public static QuoteCache getInstance() {
		return INSTANCE;
	}

	public Object getLock() {
		return lock;
	}

	public QuoteData getQuote(String instrument) {
		synchronized (lock) {
			return (QuoteData) quotesByInstrument.get(instrument);
		}
	}

	public QuoteData[] getAllQuotes() {
		synchronized (lock) {
			return (QuoteData[]) quotesByInstrument.values().toArray(new QuoteData[0]);
		}
	}

	public void putQuote(final QuoteData data) {
		synchronized (lock) {
			// Keyed by the quote's instrument, so a newer quote for it replaces the older one.
			quotesByInstrument.put(data.getInstrument(), data);
		}
	}

	public void replaceQuotes(final QuoteData[] quotes) {
		synchronized (lock) {
			// Runs under a single hold of the lock, which putQuote re-acquires reentrantly, so
			// readers never see the cache half replaced; of several quotes with one instrument,
			// the last one stays.
			quotesByInstrument.clear();
			for (QuoteData quote : quotes) {
				putQuote(quote);
			}
		}
	}

	public void replaceInstruments(QT_Instrument[] instruments) {
		synchronized (instrumentsByCode) {
			instrumentsByCode.clear();
			for (QT_Instrument inst : instruments) {
				instrumentsByCode.put(inst.getInstrument(), inst);
			}
		}
	}

	public void putInstrument(QT_Instrument inst) {
		synchronized (instrumentsByCode) {

			instrumentsByCode.put(inst.getInstrument(), inst);
		}
	}

	public QT_Instrument[] getAllInstruments() {
		synchronized (instrumentsByCode) {
			return (QT_Instrument[]) instrumentsByCode.values().toArray(new QT_Instrument[0]);
		}
	}

	public QT_Instrument getInstrument(String instrumentNo) {
		synchronized (instrumentsByCode) {
			return (QT_Instrument) instrumentsByCode.get(instrumentNo);
		}
	}
}
