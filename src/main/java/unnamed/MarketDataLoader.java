/*
 * Singleton that fills QuoteCache with instruments and then quotes from the services and passes
 * them on to the trade listener. loadAll needs the instrument load to succeed on its first try,
 * then retries the quote load with a growing pause.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;

import jedi.v7.quote.common.QuoteData;

public class MarketDataLoader {
	private static MarketDataLoader INSTANCE = new MarketDataLoader();

	private MarketDataLoader() {
	}

	public static MarketDataLoader getInstance() {
		return INSTANCE;
	}

	public boolean loadAll() {
		if (!loadInstruments()) {
			return false;
		}

		int attempt = 0;
		int sleepTime = 0;
		while (true) {
			if (loadQuotes()) {
				break;
			} else {
				attempt++;
				if (attempt <= 100) {
					// Sleeps attempt times 100 ms: 100 ms after the first failure and 10 s after
					// the hundredth, and the 101st failure gives up. The logged total adds each
					// step capped at 1000, so after three failures it shows 600.
					sleepTime += Math.min(1000, attempt * 100);
					System.out.println("[quote used times]" + attempt + " :: " + sleepTime);
					try {
						Thread.sleep(attempt * 100);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return false;
					}
				} else {
					return false;
				}
			}
		}

		return true;
	}

	public boolean loadQuotes() {
		QuoteData[] quotes = null;
		try {
			quotes = QuoteService.getInstance().getQuotes();
		} catch (Exception e) {
			// An exception counts as a failed attempt, the same as a null array.
			return false;
		}
		if (quotes != null) {
			QuoteCache.getInstance().replaceQuotes(quotes);
			for (QuoteData quoteInfo : quotes) {
				ListenerRegistry.getTradeListener().onQuote(quoteInfo);
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean loadInstruments() {
		QT_Instrument[] insts = InstrumentService.getInstance().getInstruments();
		if (insts != null) {
			QuoteCache.getInstance().replaceInstruments(insts);
			// A null message follows a full reload, while a single reload passes the instrument
			// number.
			ListenerRegistry.getTradeListener().onMessage(null);
			return true;
		} else {
			return false;
		}
	}

	public boolean loadInstrument(String instrumentNo) {
		QT_Instrument inst = InstrumentService.getInstance().findInstrument(instrumentNo);
		if (inst != null) {
			QuoteCache.getInstance().putInstrument(inst);
			ListenerRegistry.getTradeListener().onMessage(instrumentNo);
			return true;
		} else {
			return false;
		}
	}
}
