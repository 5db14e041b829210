/*
 * Quote source that loads its settings through ForexConfig and connects a MarketReconnector to the
 * configured address. It then receives the feed's callbacks as the MarketListener. Each callback
 * is dropped unless its instrument passes the config whitelist. Otherwise it is copied into the
 * quote common types and handed to the QuoteSourceBase publish methods. Market data and quote
 * sizes reach the listener; depth is stored without notifying it.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import allone.gateway.comm.ComQuoteSizeData;

import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.MarketDepth;
import jedi.v7.quote.common.QuoteSizeData;

public class ForexGateway extends QuoteSourceBase
implements MarketListener{
	
	private ForexConfig config = new ForexConfig();
	private MarketReconnector connector = new MarketReconnector();
	
	public ForexConfig getConfig() {
		return this.config;
	}

	@Override
	public void stop() {
		this.connector.disconnect();
	}

	@Override
	public boolean start(String configCaptainDir){
		// A null directory falls back to the JVM working directory from the user.dir property.
		if(configCaptainDir == null) {
			configCaptainDir = System.getProperty("user.dir");
		}
		boolean loaded = this.config.load(configCaptainDir);
		// On a failed load, connect is never called and start returns false.
		if(!loaded) {
			System.out.println("[ActForex]Config captain init failed!");
			return false;
		}
		this.connector.connect(this.config.getIpAddress(), this.config.getServPort(), this);
		System.out.println("[ActForex]Started!");
		return true;
	}

	@Override
	public boolean isConnected() {
		return this.connector.isConnected();
	}

	public MarketReconnector getConnector() {
		return this.connector;
	}

	public void onMarketData(ComMarketData marketData) {
		// isUsable lets through a null instrument, and every instrument when no whitelist is
		// configured.
		if (this.config.isUsable(marketData.getInstrument())) {
			MarketData quote = new MarketData();
			quote.setInstrument(marketData.getInstrument());
			quote.setQuoteTime(marketData.getQuoteTime());
			quote.setBid(marketData.getBid());
			quote.setAsk(marketData.getAsk());
			quote.setLots(marketData.getLots());
			publishMarketData(quote);
		}
	}

	/**
	 * Depth of a usable instrument is collected per instrument for the market details query.
	 */
	public void onMarketDepth(ComMarketDepth marketDepth) {
		if (this.config.isUsable(marketDepth.getInstrument())) {
			MarketDepth depth = new MarketDepth();
			depth.setInstrument(marketDepth.getInstrument());
			depth.setSide(marketDepth.getSide());
			depth.setPrice(marketDepth.getPrice());
			publishMarketDepth(depth);
		}
	}

	/**
	 * Quote sizes are only forwarded, never cached by the base class.
	 */
	public void onQuoteSize(ComQuoteSizeData quoteData) {
		if (this.config.isUsable(quoteData.getInstrument())) {
			QuoteSizeData qsd = new QuoteSizeData();
			qsd.setInstrument(quoteData.getInstrument());
			qsd.setPriceType(quoteData.getPriceType());
			qsd.setAmmount(quoteData.getAmmount());
			publishQuoteSize(qsd);
		}
	}
}
