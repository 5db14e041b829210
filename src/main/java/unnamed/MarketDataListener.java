/*
 * Callback contract for changes to trade and market data: accounts, instruments, rollovers,
 * orders, trades, quotes, volumes, news, messages and price warnings. ListenerRegistry3 holds one
 * implementation as its trade listener, and PriceWarningHandler and TradeMessageHandler call it.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

public interface MarketDataListener {
	void onMoneyAccountChanged(Long accountID);

	void onInstrumentTypeChanged(String category);

	void onInstrumentChanged(String instrument);

	void onRolloverChanged(String localInstrument);

	void onTradeTypeChanged();

	void onInstrumentGroupCfgChanged(String accountID, String subGroupName);

	void onInstrumentAccountCfgChanged(long accountID, String subGroupName);

	void onOrderChanged(Long orderID);

	void onTradeChanged(Long tradeID);

	void onNewQuote(QuoteData quoteData);

	void onNewBidVolumn(String instrument, double volumn);

	void onNewAskVolumn(String instrument, double volumn);

	void onSimpleNews(SimpleNewsNode news);

	void onOrderTrade(Long tradeID);

	/**
	 * TradeMessageHandler sets the message's read flag to 0 before calling this.
	 */
	void onMessageReceive(MessageToAccount message);

	void onPriceWarningReached(PriceWarning warning);

	void onMktOrderHasSendToMarket(String instrument, String RefID);

	void onAccountFundDepositChanged(long accountID);
}
