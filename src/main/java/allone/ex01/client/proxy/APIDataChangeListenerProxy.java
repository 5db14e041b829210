/*
 * Process-wide hub that receives market, account, order and news callbacks and relays most of them
 * to every registered MarketDataListener. Each relay copies the listener vector under its lock and
 * calls listeners outside it, catching and printing each listener's exception so one failure does
 * not block the rest. A newly added listener is sent the current quote of each registered
 * instrument. Quotes also go into QuoteDataCache and, converted to the datastore QuoteData type,
 * to a QuoteProvider that is created and set on OrigDataCaptain on the first quote.
 */
package allone.ex01.client.proxy;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.JEDIUIUtil;
import allone.wrtc.datastore.orig.OrigDataCaptain;

import java.util.Vector;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.MarketDataListener;

public class APIDataChangeListenerProxy implements MarketDataListener {

	/**
	 * Also serves as the lock for every read and change of the list.
	 */
	private Vector listeners = new Vector();

	private static APIDataChangeListenerProxy instance;

	// 向OrigDataCaptain转发行情的provider
	private QuoteProvider quoteProvider;

	private APIDataChangeListenerProxy() {

	}

	/**
	 * Created on the first call and the same instance is returned afterwards.
	 */
	public static APIDataChangeListenerProxy getInstance() {
		if (instance == null) {
			instance = new APIDataChangeListenerProxy();
		}
		return instance;
	}

	public void addListener(MarketDataListener listener) {
		synchronized (listeners) {
			// Null and already-registered listeners, matched by equals, are ignored, and they get
			// no quote replay.
			if (listener == null || listeners.contains(listener)) {
				return;
			}
			listeners.add(listener);
		}
		// Runs outside the lock. An exception from the listener's onNewQuote is not caught here
		// and reaches the caller of addListener.
		sendCurrentQuotes(listener);
	}

	/**
	 * 把registry中所有instrument的当前报价发送给新注册的数据监听器
	 */
	private void sendCurrentQuotes(MarketDataListener listener) {
		Instrument[] instruments = InstrumentRegistry.getInstance()
				.getInstruments();
		// A null instrument array sends nothing, and instruments without a quote are skipped.
		if (instruments != null) {
			for (Instrument ins : instruments) {
				QuoteData q = InstrumentRegistry.getInstance().getQuote(
						ins.getInstrument());
				if (q != null) {
					listener.onNewQuote(q);
				}
			}
		}
	}

	public void removeListener(MarketDataListener listener) {
		synchronized (listeners) {
			// Removing a listener that is not registered has no effect.
			listeners.remove(listener);
		}
	}

	public void onInstrumentAccountCfgChanged(long instrumentId,
			String accountName) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			// The array copy lets a listener add or remove listeners during its callback without
			// affecting this loop. Such changes apply from the next event.
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onInstrumentAccountCfgChanged(instrumentId,
						accountName);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onInstrumentChanged(String instrumentName) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onInstrumentChanged(instrumentName);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onInstrumentGroupCfgChanged(String instGroupId,
			String instGroupName) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onInstrumentGroupCfgChanged(
						instGroupId, instGroupName);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onInstrumentTypeChanged(String typeName) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onInstrumentTypeChanged(typeName);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onMessageReceive(MessageToAccount m) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onMessageReceive(m);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onMoneyAccountChanged(Long moneyAccountId) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onMoneyAccountChanged(moneyAccountId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onNewQuote(QuoteData qd) {
		// Null quotes are dropped before caching, relaying or provider forwarding.
		if (qd == null) {
			return;
		}

		// The quote is cached before listeners run, so a listener that reads the cache sees this
		// quote.
		QuoteDataCache.getInstance().recQuoteData(qd);

		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onNewQuote(qd);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// Locking on the proxy makes sure only one provider is created and registered, and it
		// serialises the forwarding of quotes to it.
		synchronized (this) {
			if (quoteProvider == null) {
				quoteProvider = createQuoteProvider();
				OrigDataCaptain.getInstance()
						.setQuoteDataProvider(quoteProvider);

			}
			sendQuote(quoteProvider, qd);
		}

		
		QuoteDataCache.getInstance().recQuoteData(qd);
		if (qd != null) {
			if (!JEDIUIUtil.getCurrentDisplayInstruments().contains(
					qd.getInstrument())) {
			}
		}
	}
	private QuoteProvider createQuoteProvider() {
		return new QuoteProvider(this);
	}
	/**
	 * Double prices are narrowed to float, keeping about seven significant digits. For example,
	 * 1.234567891 becomes 1.2345679.
	 */
	private void sendQuote(QuoteProvider qp,QuoteData quoteData){
		allone.wrtc.datastore.comm.QuoteData qd = new allone.wrtc.datastore.comm.QuoteData(
				quoteData.getInstrument());
		qd.setAsk((float) quoteData.getAsk()) ;
		qd.setBid((float) quoteData.getBid()) ;
		qd.setHighPrice((float) quoteData.getHighPrice()) ;
		qd.setLowPrice((float) quoteData.getLowPrice());
		qd.setYclosePrice((float) quoteData.getYclosePrice());
		qd.setOpenPrice((float) quoteData.getOpenPrice()) ;
		qd.setClose(quoteData.isClose()) ;
		qd.setLastBid((float)quoteData.getLastBid()) ;
		// Trade volume maps to volume and lots map to amount.
		qd.setVolume(quoteData.getTradeVolume()) ;
		qd.setAmount(quoteData.getLots()) ;
		qd.setQuoteDay(quoteData.getQuoteDay()) ;
		qd.setQuoteTime(quoteData.getQuoteTime()) ;
		
		qp.sendQuote(qd) ;
	}
	public void onOrderChanged(Long orderId) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				// Same snapshot-then-notify pattern as the other relays. A listener that throws is
				// printed and skipped.
				listensers[i].onOrderChanged(orderId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onOrderTrade(Long orderId) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onOrderTrade(orderId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onRolloverChanged(String curGMTDate) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onRolloverChanged(curGMTDate);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public void onSimpleNews(SimpleNewsNode sn){
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onSimpleNews(sn);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onTradeChanged(Long tradeId) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onTradeChanged(tradeId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onTradeTypeChanged() {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onTradeTypeChanged();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void clearListeners() {
		synchronized (listeners) {
			// Drops every listener, including content panels, which then receive nothing until
			// they are added again.
			listeners.clear();
		}
	}

	public void onNewAskVolumn(String instrumentSymbol, double newVol) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onNewAskVolumn(instrumentSymbol, newVol);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onNewBidVolumn(String instrumentSymbol, double newVol) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onNewBidVolumn(instrumentSymbol, newVol);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onPriceWarningReached(PriceWarning pw) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onPriceWarningReached(pw);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onMktOrderHasSendToMarket(String orderType,
			String instrumentSymbol) {
		MarketDataListener[] listensers = null;
		synchronized (listeners) {
			listensers = (MarketDataListener[]) listeners
					.toArray(new MarketDataListener[0]);
		}
		for (int i = 0; i < listensers.length; i++) {
			try {
				listensers[i].onMktOrderHasSendToMarket(orderType,
						instrumentSymbol);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void onAccountFundDepositChanged(long accountId) {
		
	}
}
