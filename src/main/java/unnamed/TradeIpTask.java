/*
 * Runnable that holds one trade IP data object and passes it to the client's handleRequest when
 * run on a thread.
 */
package unnamed;

import allone.CADTS.comm.CADTSTradeIPData;

class TradeIpTask implements Runnable
{
	private CadtsClient handler;
	private CADTSTradeIPData tradeIpData;

	TradeIpTask(CadtsClient handler, CADTSTradeIPData tradeIpData)
	{
		this.handler = handler;
		this.tradeIpData = tradeIpData;
	}

	public void run()
	{
		this.handler.handleRequest(this.tradeIpData);
	}
}
