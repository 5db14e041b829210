/*
 * Callbacks BufferedMarketConnection uses to deliver received market depth, market data, order
 * results and single or arrays of portfolios; it never calls onReset.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import allone.gateway.comm.ComOrderResult;
import allone.gateway.comm.ComPortfolio;

public interface TradeListener {

	public void onReset();

	public void onMarketDepth(ComMarketDepth md);

	public void onMarketData(ComMarketData md);

	public void onOrderResult(ComOrderResult or);

	public void onPortfolio(ComPortfolio p);

	public void onPortfolios(ComPortfolio[] ps);
}
