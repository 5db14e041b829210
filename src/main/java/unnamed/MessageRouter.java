/*
 * Routes messages pushed by other servers to clients through the network captain from
 * CaptainRegistry. A dealer message goes to the ReplyHandler registered under its ID if there is
 * one; otherwise it goes to all clients or to the listed dealers. Other information is always
 * broadcast.
 */
package unnamed;

import allone.QT.v01.DSTS.server.CaptainRegistry;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.dealer.comm.InforFather4Dealer;

import java.util.HashMap;

/**
 * 消息路由器
 * 
 */
public class MessageRouter
{
	/**
	 * 处理器表
	 */
	private HashMap handlers = new HashMap();

	/**
	 * 解析经销商返回的信息
	 * 
	 * @param infor
	 *            经销商返回的消息
	 */
	public void dispatchDealer(InforFather4Dealer infor)
	{
		// A missing ID gives null from the raw HashMap, which sends the message to the push branch
		// below.
		ReplyHandler handler = (ReplyHandler)handlers.get(infor.get_ID());
		if (handler != null)
		{
			handler.handle(infor);
		}
		else
		{
			if (infor.isSendAll())
			{
				// 推送所有用户
				CaptainRegistry.getNetCaptain().broadcast(infor.getInfo());
			}
			else
			{
				// 推送指定用户
				CaptainRegistry.getNetCaptain().sendToClients(infor.getDealers(), infor.getInfo());
			}
		}
	}

	/**
	 * 解析其它服务器返回的信息
	 * 
	 * @param infor
	 *            其服务器返回的信息
	 */
	public void dispatchInfo(InforFather4QT infor)
	{
		CaptainRegistry.getNetCaptain().broadcast(infor);
	}
}
