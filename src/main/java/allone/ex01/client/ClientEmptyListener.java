/*
 * No-op implementation of MarketDataListener. Every callback returns without doing anything: quote
 * and volume updates, and account, order, trade, instrument, message, news and price-warning
 * events. Because the class is not final, it can be subclassed to override only the callbacks of
 * interest.
 */
package allone.ex01.client;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;

public class ClientEmptyListener implements MarketDataListener {

	@Override
	public void onNewAskVolumn(String instrument, double ask) {
	}

	@Override
	public void onNewBidVolumn(String instrument, double bid) {
	}

	@Override
	public void onNewQuote(QuoteData firstQuote) {
	}

	@Override
	public void onAccountFundDepositChanged(long accountID) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountID, String instrument) {
	}

	@Override
	public void onInstrumentChanged(String instrument) {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String group, String instrument) {
	}

	@Override
	public void onInstrumentTypeChanged(String instrumentType) {
	}

	/**
	 * Some callbacks take boxed Long IDs while others take primitive long. Overrides in a subclass
	 * must match each signature exactly.
	 */
	@Override
	public void onMoneyAccountChanged(Long accountID) {
	}

	@Override
	public void onOrderChanged(Long orderID) {
	}

	@Override
	public void onOrderTrade(Long orderItemID) {
	}

	@Override
	public void onRolloverChanged(String accountCode) {
	}

	@Override
	public void onTradeChanged(Long tradingID) {
	}

	@Override
	public void onTradeTypeChanged() {
	}

	@Override
	public void onMktOrderHasSendToMarket(String orderID, String instrument) {
	}

	@Override
	public void onMessageReceive(MessageToAccount msg) {
	}

	@Override
	public void onSimpleNews(SimpleNewsNode node) {
	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {
	}

}
