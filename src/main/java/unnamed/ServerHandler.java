/*
 * QuoteHandler that links this server to the upstream service using the settings in MonitorConfig.
 * reload reconnects with the current settings. Incoming requests go to the log captain, and pushed
 * dealer messages and other info go to the data captain's routing. queryTrade sends a trade
 * request through the cadts captain and waits for its reply.
 */
package unnamed;

import allone.QT.v01.DSTS.server.CaptainRegistry;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.InforFather4Dealer;

public class ServerHandler extends QuoteHandler
{
	/**
	 * 重新加载配置信息,重新连接服务
	 */
	public boolean reload()
	{
		MonitorConfig config = CaptainRegistry.getConfigCaptain();
		connect(config.getIp(), config.getCmdPort(), config.getDataPort(), config.getServerName(), config.getDstsName());
		// Returns true no matter what connect did.
		return true;
	}

	@Override
	public Object resolve(String localServerName, String func, String data, Object obj)
	{
		// Throws ClassCastException if obj is not an IPFather4QT.
		return CaptainRegistry.getLogCaptain().process(localServerName, (IPFather4QT)obj);
	}

	@Override
	public void onPush(String localServerName, String func, String data, Object obj)
	{
		try
		{
			// Objects of any other type are dropped. A routing exception is printed and not passed
			// back to the caller.
			if(obj instanceof InforFather4Dealer)
			{
				// 发送给经销商
				CaptainRegistry.getDataCaptain().dispatchDealer((InforFather4Dealer)obj);
			}
			else if(obj instanceof InforFather4QT)
			{
				CaptainRegistry.getDataCaptain().dispatchInfo((InforFather4QT)obj);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public OPFather4QT queryTrade(String serverName, IPFather4QT info)
	{
		// The reply is cast to OPFather4QT, so any other reply type throws ClassCastException.
		return (OPFather4QT)CaptainRegistry.getCadtsCaptain().dispatchRequest(serverName, "FUN-QT01-TRADE", "DATA-QT01-DATA", info);
	}
}
