/*
 * Market-data listener that acts only on new quotes, printing each one through
 * `QuoteData.toString` to standard output. Every order, trade, instrument, account, price warning,
 * message, volume, market-order and news callback is empty. `AppLauncher2.startServices` registers
 * it with `ListenerRegistry3`.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

final class PrintingQuoteListener implements MarketDataListener
{
	@Override
	public void onNewQuote(QuoteData quoteData)
	{

		// The output format is whatever `QuoteData.toString` produces.
		System.out.println(quoteData);
	}

	/**
	 * Order and trade notifications carry only ids and are ignored here.
	 */
	@Override
	public void onOrderChanged(Long orderId)
	{

	}

	@Override
	public void onOrderTrade(Long orderId)
	{

	}

	@Override
	public void onTradeChanged(Long tradeId)
	{

	}

	@Override
	public void onTradeTypeChanged()
	{

	}

	/**
	 * Instrument, rollover and type changes trigger no action.
	 */
	@Override
	public void onInstrumentChanged(String instrumentId)
	{

	}

	@Override
	public void onRolloverChanged(String instrumentId)
	{

	}

	@Override
	public void onInstrumentTypeChanged(String instrumentTypeId)
	{

	}

	/**
	 * Account, fund and configuration change events are dropped.
	 */
	@Override
	public void onAccountFundDepositChanged(long accountId)
	{

	}

	@Override
	public void onMoneyAccountChanged(Long id)
	{

	}

	@Override
	public void onPriceWarningReached(PriceWarning priceWarning)
	{

	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountId, String instrumentId)
	{

	}

	@Override
	public void onInstrumentGroupCfgChanged(String InstrumentId, String GroupName)
	{

	}

	@Override
	public void onMessageReceive(MessageToAccount messageToAccount)
	{

	}

	/**
	 * Bid and ask volume updates are not printed, unlike quotes.
	 */
	@Override
	public void onNewBidVolumn(String instrumentId, double bidvolumn)
	{

	}

	@Override
	public void onNewAskVolumn(String instrumentId, double askvolumn)
	{

	}

	@Override
	public void onMktOrderHasSendToMarket(String quoteId, String instrumentId)
	{

	}

	/**
	 * News items are ignored.
	 */
	@Override
	public void onSimpleNews(SimpleNewsNode news)
	{

	}

}
