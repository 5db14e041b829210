package jedi.v7.trade.service.doc.instrument;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.exception.KeyNotFindException;

/**
 * Converts amounts of one currency (base) into another (quote) at the current price of the CASH
 * instrument that links them.
 */
public class CrossCurrency {
	private String base;
	private String quote;
	/**
	 * Null when both currencies are the same.
	 */
	private String instrument;
	/**
	 * True when the instrument prices the base currency in the quote currency (base/quote).
	 */
	private boolean direct;

	public static String pairKey(String base, String quote) {
		return base + "/" + quote;
	}

	/**
	 * Throws KeyNotFindException when no loaded CASH instrument links the two currencies.
	 */
	public CrossCurrency(String base, String quote) throws KeyNotFindException {
		this.base = base;
		this.quote = quote;
		if (base.equals(quote)) {
			return;
		}
		InstrumentRegistry registry = InstrumentRegistry.getInstance();
		instrument = registry.findCashInstrument(base, quote);
		if (instrument == null) {
			instrument = registry.findCashInstrument(quote, base);
		}
		if (instrument == null) {
			throw new KeyNotFindException(getKey());
		}
		Instrument inst = registry.findInstrument(instrument);
		direct = inst.getMerchandiseName().equals(base);
	}

	public String getKey() {
		return pairKey(base, quote);
	}

	public double convert(double amount) {
		return convert(amount, null);
	}

	/**
	 * A gain is converted at the price the other side pays, a cost at the price it asks, so a
	 * cost converted back is never smaller. With an account, that account's spread is added to
	 * the ask. Throws when the instrument has no quote yet.
	 */
	public double convert(double amount, Long accountId) {
		if (instrument == null) {
			return amount;
		}
		QuoteData data = InstrumentRegistry.getInstance().getQuote(instrument);
		if (data == null) {
			throw new RuntimeException("Quote for " + instrument + " not find!");
		}
		PriceSnapshot snapshot = new PriceSnapshot();
		snapshot.setInstrument(instrument);
		snapshot.setBid(data.getBid());
		snapshot.setAsk(data.getAsk());
		if (accountId != null) {
			InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
			if (doc != null) {
				snapshot.setAccountSpread(doc.getAccountSpread(accountId));
			}
		}
		if (direct) {
			// selling base for quote gets the bid, buying base costs the ask
			return amount * (amount >= 0 ? snapshot.getBid() : snapshot.getAsk());
		}
		// buying quote with base costs the ask, selling it gets the bid
		return amount / (amount >= 0 ? snapshot.getAsk() : snapshot.getBid());
	}
}
