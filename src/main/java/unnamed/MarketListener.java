/*
 * Callbacks MarketConnection uses to deliver each received market depth and market data object.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;

public interface MarketListener {

	public void onMarketDepth(ComMarketDepth md);

	public void onMarketData(ComMarketData md);
}
