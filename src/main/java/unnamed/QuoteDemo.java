/*
 * Demo TradeListener that starts a QuoteClient with itself as listener and prints incoming market
 * depth and market data; its other callbacks do nothing.
 */
package unnamed;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import allone.gateway.comm.ComOrderResult;
import allone.gateway.comm.ComPortfolio;

public class QuoteDemo implements TradeListener{

	public QuoteClient client = new QuoteClient();
	
	public QuoteDemo() {
		
	}
	
	public static void showDemo(String[] args) {		
		QuoteDemo qd = new QuoteDemo();
		qd.client.start("", 42943, qd);
	}

	public void onReset() {
	}

	public void onOrderResult(ComOrderResult args) {
	}

	public void onPortfolio(ComPortfolio pfs) {
	}

	public void onMarketDepth(ComMarketDepth md) {
		System.out.println(md.getInstrument()+":side:"+md.getSide()+":price:"+md.getPrice());

	}

	public void onPortfolios(ComPortfolio[] pfs) {
	}

	public void onMarketData(ComMarketData md) {
		// Instrument, bid and ask are concatenated with no separator between them.
		System.out.println(md.getInstrument()+""+md.getBid()+""+md.getAsk());
	}

}
