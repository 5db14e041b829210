/*
 * Loads the EUR and USD currencies, one CASH instrument EURUSD and its quote, then converts
 * amounts in both directions. Positive amounts convert at the price that gives less, and negative
 * amounts at the price that costs more. All of this setup is shared once through the registry and
 * config singletons.
 */
package jedi.v7.trade.service.doc.instrument;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import unnamed.TradeConfigCache;

/**
 * Converts amounts between two currencies through the registry's CASH instrument and its quote,
 * as the margin and commission calculations do.
 */
public class CrossCurrencyTest
{
	@BeforeClass
	public static void loadEurUsd()
	{
		BasicCurrency eur = new BasicCurrency();
		eur.setCurrencyName("EUR");
		BasicCurrency usd = new BasicCurrency();
		usd.setCurrencyName("USD");
		// Only USD is allowed as an account currency.
		usd.setCanBeAccountCurrency(1);
		TradeConfigCache.getInstance().setCurrencies(new BasicCurrency[] { eur, usd });

		Instrument inst = new Instrument();
		inst.setInstrument("EURUSD");
		inst.setSecType("CASH");
		inst.setMerchandiseName("EUR");
		inst.setCurrencyName("USD");
		inst.setDigits(4);
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { inst });

		QuoteData quote = new QuoteData();
		quote.setInstrument("EURUSD");
		quote.setBid(1.2000);
		quote.setAsk(1.2002);
		quote.setTradeable(true);
		InstrumentRegistry.getInstance().updateQuote(quote);
	}

	@Test
	public void gainsConvertAtBidAndCostsAtAsk()
	{
		CrossCurrency eurToUsd = InstrumentRegistry.getInstance().getCrossCurrency("EUR", "USD");
		// 100 × bid 1.2000 = 120, but −100 × ask 1.2002 = −120.02.
		assertEquals(120.0, eurToUsd.convert(100), 1e-9);
		assertEquals(-120.02, eurToUsd.convert(-100), 1e-9);
	}

	@Test
	public void reversePairDividesByThePrice()
	{
		CrossCurrency usdToEur = InstrumentRegistry.getInstance().getCrossCurrency("USD", "EUR");
		// In reverse the sides swap: 120.02 / ask 1.2002 = 100, and −120.0 / bid 1.2000 = −100.
		assertEquals(100.0, usdToEur.convert(120.02), 1e-9);
		assertEquals(-100.0, usdToEur.convert(-120.0), 1e-9);
	}
}
