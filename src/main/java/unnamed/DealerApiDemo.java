/*
 * Console demo that logs a dealer in, subscribes to quotes, loads the market data and then enables
 * trading. The same object is registered as both trade and position listener. MarketDataLoader's
 * onQuote calls for each loaded quote therefore reach it, and initDocs reports its online state
 * through setOnline. Only onQuote does anything: it prints the instrument. The steps in main must
 * run in this order: config, login, address login, quote subscription, docs, then trading.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;

import java.util.HashMap;
import java.util.Locale;

import jedi.v7.quote.common.QuoteData;

public class DealerApiDemo implements QuoteListener, KickListener {
	private static String configPath = "E:\\workspace\\QT01-DealerAPI\\QT01.obj";
	private static String userName = "root";
	private static String password = "<password>";

	public static void main(String[] args) {
		LogFacade.startFileLoggingDefault("D:\\temp");
		LogFacade.setEnabledStub(true);

		// 初始化监听器
		DealerApiDemo receiver = new DealerApiDemo();
		// Registered before login because initDocs and MarketDataLoader fetch these listeners from
		// ListenerRegistry and call them while data loads.
		ListenerRegistry.setTradeListener(receiver);
		ListenerRegistry.setPositionListener(receiver);

		MessageBus.getInstance().subscribe(new MarketDepthListener(), "UPTRADE_ON_NEW_MARKET_DEPTH");

		// 登录
		try {
			DealerSession.loadConfig(configPath);
			DealerSession.getInstance().login(true, userName, password);
			// login only prepares the address book and credentials. The connection and login
			// request happen here, against the fastest address, and 0 means success.
			int res = DealerSession.getInstance().loginNextAddress();
			System.out.println(DealerSession.getInstance().getCurrentAddress().getHost() + ":"
					+ DealerSession.getInstance().getCurrentAddress().getPort() + " result:" + res);

			if (0 != res) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// quotes come from the quote server (CQTS) of the list's plain group; initDocs loads them
		try {
			DealerSession.getInstance().subscribe(configPath, false, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// 初始化doc
		boolean isOK = DealerSession.getInstance().initDocs(Locale.CHINA, new String[0]);
		System.out.println(isOK);

		// 允许交易
		DealerSession.getInstance().enableTrading();
	}

	@Override
	public void onKickedOut(KickOutNode value) {
	}

	@Override
	public void onHeartbeat(long idle) {
	}

	@Override
	public void onReconnect() {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onKickedBySystem(KickBySysNode value) {
	}

	@Override
	public void onStats(long amplitude, long idle, double pulsePerSecond) {
	}

	@Override
	public void setOnline(boolean online) {
	}

	@Override
	public void onQuote(QuoteData data) {
		System.out.println(data.getInstrument());
	}

	@Override
	public void onMessage(String msg) {
	}

	@Override
	public void onQuoteAdded(CqtsNode node) {
	}

	@Override
	public void onQuoteRemoved(CqtsNode node) {
	}

	@Override
	public void onQuoteTopic(QuoteData data, String topic) {
	}
}
