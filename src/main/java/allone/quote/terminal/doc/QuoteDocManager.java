/*
 * Central in-memory store for the gateway: instrument rows, the latest quote per instrument,
 * recent spike info, closed dates, market open times and the system config. It also owns the
 * worker objects. startAll builds all of them, blocks in DocLoader.loadAll, seeds the index
 * operator from the loaded quotes, starts the threads and only then sets initialized. The
 * instrument, quote and quote-info maps are guarded by one lock; closed dates and market open
 * times are synchronized on their own collections. isTradable combines the flags of
 * ClosedDateMonitor, MarketStatusChecker and the instrument row with the spike window.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;
import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import jedi.v7.quote.common.QuoteData;

import unnamed.RuntimeSettings;

public class QuoteDocManager {
	/**
	 * A stored quote info counts as recent for 30 000 ms; hasRecentQuoteInfo drops it after that.
	 */
	private final static long spikeWindowMillis = 30 * 1000L;
	private static QuoteDocManager instance = null;
	private static DocLoader loader = null;
	private static QuoteQueueWorker feeder = null;
	private static QuoteSizeWorker eventThread = null;
	private static MarketStatusChecker dispatcher = null;
	
	private static ClosedDateMonitor closedDateMonitor = null; // 用于监视是否在休市期间
	private static SourceIndexOperator sourceIndexOperator = null; // 合成指数运算对象
	private static MarketDataPusher marketDataPusher = null;
	private boolean initialized = false;
	private Object lock = new Object();
	private QT_SystemConfig systemConfig;
	/**
	 * Instrument name to QT_Instrument; lastQuoteMap and quoteInfoMap below are also keyed by
	 * instrument name.
	 */
	private HashMap instrumentMap = new HashMap();
	private HashMap lastQuoteMap = new HashMap();
	private HashMap quoteInfoMap = new HashMap();
	/**
	 * getClosedDates hands out this same list object, and ClosedDateMonitor scans it.
	 */
	private ArrayList closedDates = new ArrayList();
	private HashMap marketOpenTimes = new HashMap();

	public QuoteDocManager() {
		instance = this;
	}

	public static QuoteDocManager getInstance() {
		return instance;
	}

	/**
	 * Constructing DocLoader and MarketDataPusher registers their singletons. loadAll must finish
	 * before sourceIndexOperator.init, because init reads stored quotes through getQuote. Until
	 * this method runs, closedDateMonitor and dispatcher are null, so isTradable, isMarketOpen and
	 * isAutoHisEnabled cannot be used before it.
	 */
	public void startAll() {
		loader = new DocLoader();
		feeder = new QuoteQueueWorker();
		eventThread = new QuoteSizeWorker();
		dispatcher = new MarketStatusChecker();
		closedDateMonitor = new ClosedDateMonitor();
		sourceIndexOperator = new SourceIndexOperator();
		marketDataPusher = new MarketDataPusher();
		loader.loadAll();
		sourceIndexOperator.init();
		feeder.start();
		eventThread.start();
		dispatcher.start();
		closedDateMonitor.start();
		QuoteBatchSender.getInstance().start();
		ConfigSyncThread.getInstance().start();

		RuntimeSettings.getInstance().setDebugEnabled(false);
		RuntimeSettings.getInstance().setAutoReconnect(true);
		RuntimeSettings.getInstance().setKeepAlive(true);
		// Ten minutes, that is 600 000 ms.
		RuntimeSettings.getInstance().setCheckIntervalMillis(10 * 60 * 1000L);
		RuntimeSettings.getInstance().setCheckEnabled(false);

		initialized = true;
	}

	/**
	 * The flag is cleared first, so isInitialized reports false while the workers are being
	 * signalled.
	 */
	public void stopAll() {
		initialized = false;
		eventThread.destroy();
		feeder.destroy();
		sourceIndexOperator.destroy();
		dispatcher.destroy();
		closedDateMonitor.destroy();
	}

	/**
	 * Replaces the contents rather than the list, so the reference that getClosedDates already
	 * returned stays current.
	 */
	public void setClosedDates(QT_ClosedDate[] closedDates) {
		synchronized (this.closedDates) {
			this.closedDates.clear();
			for (QT_ClosedDate closedDate : closedDates) {
				this.closedDates.add(closedDate);
			}
		}
	}

	/**
	 * Stored by type, so when two rows share a type the later one wins.
	 */
	public void setMarketOpenTimes(QT_MarketOpenTime[] marketOpenTimes) {
		synchronized (this.marketOpenTimes) {
			this.marketOpenTimes.clear();
			for (QT_MarketOpenTime marketOpenTime : marketOpenTimes) {
				this.marketOpenTimes.put(marketOpenTime.getMarketOpenTimeType(), marketOpenTime);
			}
		}
	}

	public QT_MarketOpenTime getMarketOpenTime(String type) {
		synchronized (this.marketOpenTimes) {
			return (QT_MarketOpenTime) this.marketOpenTimes.get(type);
		}
	}

	public void addInstruments(QT_Instrument[] instruments) {
		for (int i = 0; i < instruments.length; i++) {
			this.addInstrument(instruments[i]);
		}
	}

	public void addInstrument(QT_Instrument instrument) {
		synchronized (this.lock) {
			this.instrumentMap.put(instrument.getInstrument(), instrument);
		}
	}

	public QT_Instrument[] getInstruments() {
		synchronized (this.lock) {
			return (QT_Instrument[]) this.instrumentMap.values().toArray(new QT_Instrument[0]);
		}
	}

	public QT_Instrument getInstrument(String instrument) {
		synchronized (this.lock) {
			return (QT_Instrument) this.instrumentMap.get(instrument);
		}
	}

	/**
	 * Fills the day fields from the quote previously stored for the instrument, so it must run
	 * before the new quote replaces it. It reads systemConfig, so a config must already be loaded.
	 * Close is true unless closeStatus is 1, and the quote day is the configured trade day.
	 * lastBid is the previous bid, or the quote's own bid for the first quote.
	 */
	private void computeDayStats(QuoteData quoteData) {
		quoteData.setClose(systemConfig.getCloseStatus() != 1);
		quoteData.setQuoteDay(systemConfig.getTradeDay());

		QuoteData oldQuoteData = (QuoteData) lastQuoteMap.get(quoteData.getInstrument());

		if (oldQuoteData != null) {
			quoteData.setLastBid(oldQuoteData.getBid());
		} else {
			quoteData.setLastBid(quoteData.getBid());
		}

		// A first quote, or a change of trade day, starts a new day: open, high and low all take
		// the bid. Yesterday's close takes the previous bid, or its own bid when there is no
		// previous quote.
		if ((oldQuoteData == null)
				|| (!quoteData.getQuoteDay().equalsIgnoreCase(oldQuoteData.getQuoteDay()))) {
			quoteData.setOpenPrice(quoteData.getBid());
			quoteData.setHighPrice(quoteData.getBid());
			quoteData.setLowPrice(quoteData.getBid());
			if (oldQuoteData == null) {
				quoteData.setYclosePrice(quoteData.getBid());
			} else {
				quoteData.setYclosePrice(oldQuoteData.getBid());
			}
		} else {
			quoteData.setOpenPrice(oldQuoteData.getOpenPrice());
			quoteData.setHighPrice(Math.max(oldQuoteData.getHighPrice(), quoteData
					.getBid()));

			// A previous low at or below 0.0001 is treated as unset, so the new bid becomes the
			// low instead of a near-zero minimum.
			if (oldQuoteData.getLowPrice() <= 0.0001D) {
				quoteData.setLowPrice(quoteData.getBid());
			} else {
				quoteData.setLowPrice(Math.min(oldQuoteData.getLowPrice(), quoteData
						.getBid()));
			}

			quoteData.setYclosePrice(oldQuoteData.getYclosePrice());
			// Volume accumulates within the day. Example: previous high 1.20, low 1.10, volume 5,
			// then bid 1.25 with volume 2 gives high 1.25, low 1.10 and volume 7.
			quoteData.setTradeVolume(oldQuoteData.getTradeVolume()
					+ quoteData.getTradeVolume());
		}
	}

	/**
	 * The calculation and the store happen under the same lock, so two quotes for one instrument
	 * cannot both build on the same predecessor.
	 */
	public void putQuote(QuoteData quoteData) {
		synchronized (lock) {
			this.computeDayStats(quoteData);
			this.lastQuoteMap.put(quoteData.getInstrument(), quoteData);
		}
	}

	/**
	 * Stores the quote as given, with no day statistics, and only for instruments already known.
	 */
	public void updateQuote(QuoteData quoteData) {
		synchronized (lock) {
			if (instrumentMap.containsKey(quoteData.getInstrument())) {
				lastQuoteMap.put(quoteData.getInstrument(), quoteData);
			}
		}
	}

	public QuoteData getQuote(String instrument) {
		synchronized (lock) {
			return (QuoteData) lastQuoteMap.get(instrument);
		}
	}

	/**
	 * Returns a copy, so callers can iterate it without holding the lock.
	 */
	public LinkedList getAllQuotes() {
		synchronized (lock) {
			Iterator it = lastQuoteMap.values().iterator();
			LinkedList vec = new LinkedList();
			while (it.hasNext()) {
				vec.add(it.next());
			}
			return vec;
		}
	}

	/**
	 * Instruments with no stored quote are skipped, so the result can be shorter than the input.
	 */
	public LinkedList getQuotes(String[] instruments) {
		synchronized (lock) {
			LinkedList quotes = new LinkedList();
			for (int i = 0; i < instruments.length; i++)
				if (this.lastQuoteMap.containsKey(instruments[i]))
					quotes.add(this.lastQuoteMap.get(instruments[i]));
			return quotes;
		}
	}

	/**
	 * Replaces any earlier info for the same instrument; the TimedQuoteInfo timestamp is what the
	 * 30-second window is measured against.
	 */
	public void addQuoteInfo(Quote_QGINFO1001 quoteInfo) {
		synchronized (lock) {
			TimedQuoteInfo timedInfo = new TimedQuoteInfo(quoteInfo);
			this.quoteInfoMap.put(timedInfo.getInstrument(), timedInfo);
		}
	}

	/**
	 * Removes an entry once it has aged out. Example: an entry stamped at t and checked at t + 31
	 * 000 ms gives 31 000 > 30 000, so it is removed and false is returned; at exactly t + 30 000
	 * ms it still counts as recent.
	 */
	public boolean hasRecentQuoteInfo(String instrument) {
		synchronized (lock) {
			if (!this.quoteInfoMap.containsKey(instrument)) {
				return false;
			}

			if (System.currentTimeMillis()
					- ((TimedQuoteInfo) this.quoteInfoMap.get(instrument)).getTimestamp() > spikeWindowMillis) {
				this.quoteInfoMap.remove(instrument);
				return false;
			}
			return true;
		}
	}

	/**
	 * Does not check age, so an aged entry is still returned until hasRecentQuoteInfo or a removal
	 * drops it.
	 */
	public Quote_QGINFO1001 getQuoteInfo(String instrument) {
		synchronized (lock) {
			if (!this.quoteInfoMap.containsKey(instrument)) {
				return null;
			}

			return ((TimedQuoteInfo) this.quoteInfoMap.get(instrument)).getInfo();
		}
	}

	public Quote_QGINFO1001 removeQuoteInfo(String instrument) {
		synchronized (lock) {
			if (!this.quoteInfoMap.containsKey(instrument)) {
				return null;
			}

			return ((TimedQuoteInfo) this.quoteInfoMap.remove(instrument)).getInfo();
		}
	}

	/**
	 * Removes the entry only when its hash id matches; a mismatch or a null info leaves the map
	 * unchanged.
	 */
	public Quote_QGINFO1001 takeQuoteInfo(String instrument, String hashId) {
		synchronized (lock) {
			if (!this.quoteInfoMap.containsKey(instrument)) {
				return null;
			}
			Quote_QGINFO1001 info = ((TimedQuoteInfo) this.quoteInfoMap.get(instrument))
					.getInfo();
			if (info == null) {
				return null;
			}
			if (!info.get_HashID().equals(hashId)) {
				return null;
			}
			this.quoteInfoMap.remove(instrument);

			return info;
		}
	}

	/**
	 * Checks, in order: the instrument is known, auto rate is not switched off by an active closed
	 * period, the dispatcher reports it tradable, the row's autoRates is non-zero, and there is no
	 * recent spike info. The last check can also remove an aged spike entry.
	 */
	public boolean isTradable(String instrument) {
		QT_Instrument instrumentRow = getInstrument(instrument);
		if (instrumentRow == null) {
			return false;
		}
		if (!closedDateMonitor.isAutoRateEnabled()) {
			return false;
		}
		if (!dispatcher.isTradable(instrument)) {
			System.out.println("[QG] Market Open=false : " + instrument);
			return false;
		}
		if (instrumentRow.getAutoRates() == 0) {
			return false;
		}
		if (hasRecentQuoteInfo(instrument)) {
			System.out.println("[QG] spike=true : " + instrument);
			return false;
		}
		return true;
	}

	public QT_SystemConfig getSystemConfig() {
		return systemConfig;
	}

	public void setSystemConfig(QT_SystemConfig systemConfig) {
		this.systemConfig = systemConfig;
	}

	public static MarketStatusChecker getDispatcher() {
		return dispatcher;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList getClosedDates() {
		return closedDates;
	}

	public boolean isMarketOpen() {
		return closedDateMonitor.isMarketOpen();
	}

	public boolean isAutoHisEnabled() {
		return closedDateMonitor.isAutoHisEnabled();
	}

	/**
	 * Only queues the quote on the index operator; the index values are worked out later on that
	 * operator's own thread.
	 */
	public void dispatchQuote(QuoteData quoteData) { // 合成指数处理入口
		try {
			sourceIndexOperator.onRecQuote(quoteData);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Names of every index whose parameters include the given instrument.
	 */
	public String[] getCreatedInstruments(String instrument) {
		return sourceIndexOperator.getCreatedInstFromGivenInst(instrument);
	}
}
