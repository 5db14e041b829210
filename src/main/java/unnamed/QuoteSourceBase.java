/*
 * Base for quote sources: subclasses receive feed data and call the protected publish methods.
 * Those methods keep the latest MarketData and accumulated MarketDetails per instrument and
 * forward data and quote sizes to one listener. Readers take snapshots through getQuotes and
 * getDetails and use isFresh to detect a silent feed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.MarketDepth;
import jedi.v7.quote.common.MarketDetails;
import jedi.v7.quote.common.QuoteSizeData;

public abstract class QuoteSourceBase {
	
	private QuoteListener6 listener;
	
	private String sourceName;
	private HashMap quotes = new HashMap();
	private HashMap depths = new HashMap();
	/**
	 * Time of the last delivery to the listener. It stays 0 until the first one, so a new source
	 * is not fresh.
	 */
	private long lastUpdate;
	private boolean active = true;

	public void setListener(QuoteListener6 listener) {
		this.listener = listener;
	}

	protected void publishMarketData(MarketData data) {
		if (data != null) {
			data.setSourceName(this.sourceName);
			// The quote is cached even when inactive or without a listener, so getQuotes still
			// returns it.
			quotes.put(data.getInstrument(), data);
			if (this.listener != null && this.active) {
				this.listener.onMarketData(data);
				// Only delivered quotes refresh lastUpdate, so an inactive source goes stale.
				this.lastUpdate = System.currentTimeMillis();
			}
		}
	}
	
	protected void publishQuoteSize(QuoteSizeData qsd) {
		if (this.listener != null && this.active) {
			this.listener.onQuoteSize(qsd);
		}
	}

	protected void publishMarketDepth(MarketDepth depth) {
		if (depth != null) {
			depth.setSourceName(this.sourceName);
			MarketDetails mdls = (MarketDetails)depths.get(depth.getInstrument());
			if (mdls == null) {
				mdls = new MarketDetails();
				mdls.setInstrument(depth.getInstrument());
				depths.put(mdls.getInstrument(), mdls);
			}
			// Depths are only ever added to the instrument's MarketDetails, never removed here.
			mdls.addMarketDepth(depth);
		}
	}
	
	public abstract boolean start(String configDir);
	public abstract void stop();
	
	public String getSourceName() {
		return this.sourceName;
	}
	
	public boolean isConnected() {
		return true;
	}
	
	public boolean isFresh() {
		long elapsed = System.currentTimeMillis() - this.lastUpdate;
		// Stale after 1000 * 60 * 10 = 600000 ms, ten minutes, without a delivered quote.
		if (elapsed > 1000 * 60 * 10l) {
			return false;
		}
		return true;
	}

	public MarketData[] getQuotes(boolean allInsts, HashSet instList) {
		if (allInsts) {
			return (MarketData[])this.quotes.values().toArray(new MarketData[0]);
		}
		ArrayList result = new ArrayList();
		// With allInsts false, a null list or unknown instruments give an empty array, never null.
		if (instList != null) {
			for (Iterator ite = instList.iterator(); ite.hasNext();) {
				MarketData md = (MarketData)this.quotes.get(ite.next());
				if (md != null) {
					result.add(md);
				}
			}
		}
		return (MarketData[])result.toArray(new MarketData[0]);
	}

	public MarketDetails[] getDetails(boolean allInsts, HashSet instList) {
		if (allInsts) {
			return (MarketDetails[])this.depths.values().toArray(new MarketDetails[0]);
		}
		ArrayList result = new ArrayList();
		if (instList != null) {
			for (Iterator ite = instList.iterator(); ite.hasNext();) {
				MarketDetails md = (MarketDetails)this.depths.get(ite.next());
				if (md != null) {
					result.add(md);
				}
			}
		}
		return (MarketDetails[])result.toArray(new MarketDetails[0]);
	}

	/**
	 * An inactive source (not in use in config.xml) keeps its quotes but passes none to the listener.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
}
