/*
 * Gateway listener that stores each incoming quote in the `QuoteMonitor` singleton and prints
 * gateway info and connect or disconnect events with node user, host and port to standard output.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;

public class LoggingQuoteListener implements QuoteGatewayListener
{
	QuoteGateway client;

	private String clientId;

	public LoggingQuoteListener(QuoteGateway client)
	{
		this.client = client;
		// The id is the gateway's hash code as a decimal string.
		clientId = client.hashCode() + "";
	}

	@Override
	public void onQuote(QuoteData quoteData)
	{
		// The cache keeps one entry per instrument, so each quote replaces the previous one for
		// that instrument.
		QuoteMonitor.getInstance().update(quoteData);

	}

	@Override
	public void onGatewayInfo(QuoteGateWayInforFather quoteGateWayInfo)
	{
		System.out.println(quoteGateWayInfo);
	}

	@Override
	public void onConnected(CqtsNode node)
	{
		System.out.println("onConnected:" + node.getUserName() + "::" + node.getHost() + "::" + node.getPort());
	}

	@Override
	public void onDisconnected(CqtsNode node)
	{
		// Disconnections are labelled "onNetLost" in the output.
		System.out.println("onNetLost:" + node.getUserName() + "::" + node.getHost() + "::" + node.getPort());
	}

}
