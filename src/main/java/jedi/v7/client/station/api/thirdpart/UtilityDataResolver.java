/*
 * Turns a request key and a raw parameter map into a small plugin-facing struct by copying
 * selected fields from instrument and quote data held in registries and caches; an unknown key
 * yields null.
 */
package jedi.v7.client.station.api.thirdpart;

import java.util.HashMap;

import jedi.v7.client.station.api.thirdpart.plug.UtilityCommInterface;
import jedi.v7.client.station.api.thirdpart.plug.structs.Util_Instrument;
import jedi.v7.client.station.api.thirdpart.plug.structs.Util_QuoteData;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;
import unnamed.TradeDataCache;

public class UtilityDataResolver {
	/**
	 * Dispatches on exact key equality, so a null key throws NullPointerException and a null
	 * params map fails inside the builders.
	 */
	protected Object resolve(String key, HashMap params) {
		if (key.equals(UtilityCommInterface.KEY_INSTRUMENT)) {
			return buildInstrument(params);
		} else if (key.equals(UtilityCommInterface.KEY_QUOTE)) {
			return buildQuote(params);
		} else {
			return null;
		}
	}

	private Util_Instrument buildInstrument(HashMap params) {
		String instrument = (String) params.get(UtilityCommInterface.PARAM_INSTRUMENT);
		Instrument inst = null;
		// With no instrument name given, the lookup falls back to the two currency parameters, for
		// example PARAM_CURRENCY1 "EUR" and PARAM_CURRENCY2 "USD".
		if (instrument == null) {
			String cur1 = (String) params.get(UtilityCommInterface.PARAM_CURRENCY1);
			String cur2 = (String) params.get(UtilityCommInterface.PARAM_CURRENCY2);
			inst = TradeDataCache.findInstrument(cur1, cur2);
		} else {
			inst = InstrumentRegistry.getInstance().findInstrument(instrument);
		}
		if (inst != null) {
			Util_Instrument v = new Util_Instrument();
			v.setInstrument(inst.getInstrument());
			v.setCur1(inst.getMerchandiseName());
			v.setCur2(inst.getCurrencyName());
			v.setDigits(inst.getDigits());
			return v;
		} else {
			return null;
		}
	}

	private Util_QuoteData buildQuote(HashMap params) {
		String sInstrument = (String) params.get(UtilityCommInterface.PARAM_INSTRUMENT);
		QuoteData quote = InstrumentRegistry.getInstance().getQuote(sInstrument);
		// Returns null when no quote exists or no account is registered, because the ask
		// adjustment below needs the first account's ID.
		if (quote == null || AccountRegistry.getInstance().getAccounts().length == 0) {
			return null;
		}

		Util_QuoteData v = new Util_QuoteData();
		v.setInstrument(quote.getInstrument());
		v.setBid(quote.getBid());
		// Only the ask goes through SpreadCache.addSpread, keyed by the first registered account
		// and the requested instrument; the bid is copied as it stands.
		v.setAsk(SpreadCache.addSpread(quote.getAsk(), AccountRegistry.getInstance().getAccounts()[0].getAccountID(),
				sInstrument));
		v.setQuoteTime(quote.getQuoteTime());
		return v;
	}
}
