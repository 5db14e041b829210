/*
 * Fetches reference data over the trade connection from QuoteGateway2 and stores it in
 * QuoteDocManager. Each load method sends one request object. When the reply reports success, it
 * casts the reply to the matching reply type and hands the payload to QuoteDocManager; otherwise
 * it returns false. loadAll runs five stages in a fixed order and retries each stage once a second
 * until it succeeds or the gateway reports stopped. The constructor registers the instance that
 * getInstance returns, so getInstance gives null until one is built.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;
import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG7901;
import allone.quote.terminal.v01.comm.ipop.IP_QG7902;
import allone.quote.terminal.v01.comm.ipop.IP_QG7903;
import allone.quote.terminal.v01.comm.ipop.IP_QG7904;
import allone.quote.terminal.v01.comm.ipop.IP_QG7905;
import allone.quote.terminal.v01.comm.ipop.OP_QG7901;
import allone.quote.terminal.v01.comm.ipop.OP_QG7902;
import allone.quote.terminal.v01.comm.ipop.OP_QG7903;
import allone.quote.terminal.v01.comm.ipop.OP_QG7904;
import allone.quote.terminal.v01.comm.ipop.OP_QG7905;

import jedi.v7.quote.common.QuoteData;

import unnamed.LogFacade;
import unnamed.QuoteGateway2;

public class DocLoader {
	/**
	 * Set by the constructor; the most recently constructed loader wins.
	 */
	private static DocLoader instance;

	DocLoader() {
		instance = this;
	}

	/**
	 * Blocks the caller until every stage has succeeded. Once the gateway reports stopped, the
	 * isStopped test fails first in each remaining loop, so those stages send no request at all.
	 */
	public void loadAll() {
		LogFacade.logInfo("[=== QuoteGateway:Doc:init:Start to init doc! ===]");
		LogFacade.logInfo("[QuoteGateway:Doc:init]start to load SystemConfig!");
		while (!QuoteGateway2.isStopped() && !loadSystemConfig()) {
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LogFacade.logInfo("[QuoteGateway:Doc:init]start to load MarketOpenTime!");
		while (!QuoteGateway2.isStopped() && !loadMarketOpenTimes()) {
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Instruments must load before quotes, because updateQuote keeps only quotes whose
		// instrument is already in the instrument map.
		LogFacade.logInfo("[QuoteGateway:Doc:init]start to load Instruments!");
		while (!QuoteGateway2.isStopped() && !loadInstruments()) {
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LogFacade.logInfo("[QuoteGateway:Doc:init]start to load closedDate!");
		// Closed dates load here, before QuoteDocManager.startAll starts ClosedDateMonitor, so its
		// first scan already sees them.
		while (!QuoteGateway2.isStopped() && !loadClosedDates()) {
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LogFacade.logInfo("[QuoteGateway:Doc:init]start to load quote table!");
		// Runs last so that the quotes stored here can seed the index calculations that startAll
		// initialises next.
		while (!QuoteGateway2.isStopped() && !loadQuotes()) {
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A failed reply returns false so loadAll tries again; a successful one replaces any earlier
	 * config.
	 */
	public boolean loadSystemConfig() {
		IP_QG7901 ip = new IP_QG7901();
		OPFather4QT result = QuoteGateway2.getTrade().request(ip);

		if (!result.isSucceed()) {
			return false;
		}
		OP_QG7901 op = (OP_QG7901) result;
		QT_SystemConfig systemConfig = op.getSystemConfig();
		QuoteDocManager.getInstance().setSystemConfig(systemConfig);

		return true;
	}

	/**
	 * setClosedDates clears the list before filling it, so a reload replaces every earlier period.
	 */
	public boolean loadClosedDates() {
		IP_QG7902 ip = new IP_QG7902();
		OPFather4QT result = QuoteGateway2.getTrade().request(ip);

		if (!result.isSucceed()) {
			return false;
		}
		OP_QG7902 op = (OP_QG7902) result;
		QT_ClosedDate[] closedDates = op.getClosedDates();
		QuoteDocManager.getInstance().setClosedDates(closedDates);

		return true;
	}

	/**
	 * Stored by type, so when two rows share a type the later one wins.
	 */
	public boolean loadMarketOpenTimes() {
		IP_QG7903 ip = new IP_QG7903();
		OPFather4QT result = QuoteGateway2.getTrade().request(ip);

		if (!result.isSucceed()) {
			return false;
		}
		OP_QG7903 op = (OP_QG7903) result;
		QT_MarketOpenTime[] marketOpenTimes = op.getMarketOpenTimes();
		QuoteDocManager.getInstance().setMarketOpenTimes(marketOpenTimes);

		return true;
	}

	/**
	 * Merges into the instrument map: matching names are overwritten and no entry is ever removed.
	 */
	public boolean loadInstruments() {
		IP_QG7904 ip = new IP_QG7904();
		OPFather4QT result = QuoteGateway2.getTrade().request(ip);

		if (!result.isSucceed()) {
			return false;
		}
		OP_QG7904 op = (OP_QG7904) result;
		QuoteDocManager.getInstance().addInstruments(op.getInstruments());

		return true;
	}

	/**
	 * The same request as loadInstruments with one instrument name set, so it adds or refreshes
	 * entries without touching the others; loadAll does not call it.
	 */
	public boolean loadInstrument(String instrument) {
		IP_QG7904 ip = new IP_QG7904();
		ip.setInstrument(instrument);
		OPFather4QT result = QuoteGateway2.getTrade().request(ip);

		if (!result.isSucceed()) {
			return false;
		}
		OP_QG7904 op = (OP_QG7904) result;
		QuoteDocManager.getInstance().addInstruments(op.getInstruments());

		return true;
	}

	/**
	 * Each quote goes through updateQuote, which stores it as received, without day statistics,
	 * and drops it if its instrument is unknown.
	 */
	public boolean loadQuotes() {
		IP_QG7905 ip = new IP_QG7905();
		OPFather4QT result = QuoteGateway2.getTrade().request(ip);

		if (!result.isSucceed()) {
			return false;
		}
		OP_QG7905 op = (OP_QG7905) result;

		for (QuoteData quoteLoop : op.getQuoteVec()) {
			QuoteDocManager.getInstance().updateQuote(quoteLoop);
		}

		return true;
	}

	public static DocLoader getInstance() {
		return instance;
	}

}
