/*
 * Demo MarketListener that asks a MarketReconnector to connect with itself as the callback; both
 * market callbacks ignore their data.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;

/**
 * 市場數據自動重聯猶例
 *
 */
public class MarketDataDemo implements MarketListener {

    public MarketReconnector feed = new MarketReconnector();
    
	public static void showDemo(String[] args) {
		MarketDataDemo mdd = new MarketDataDemo();
		mdd.feed.connect("",40942,mdd);
	}


	public void onMarketDepth(ComMarketDepth md) {
	}

	public void onMarketData(ComMarketData md) {
	}

}
