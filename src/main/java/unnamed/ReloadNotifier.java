/*
 * A thread that polls the role registry every 10 seconds until it is ready, then sends the quote
 * terminal one Infor_QT1003 with reload set and ends.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.dcode.infor.Infor_QT1003;

class ReloadNotifier extends Thread
{
	final DealerServ3401Handler owner;

	ReloadNotifier(DealerServ3401Handler owner)
	{
		super();
		this.owner = owner;
	}

	// 等待服务就绪后发送重新加载通知
	@Override
	public void run()
	{
		boolean ready = false;
		
		while (!ready)
		{
			ready = ManagerRegistry.getRoleRegistry().isReady();
			if (!ready)
			{
				try
				{
					// An interrupt is only logged, and the loop keeps polling.
					this.sleep(10000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				
				continue;
			}
			
			Infor_QT1003 quoteInfor = new Infor_QT1003();
			quoteInfor.setReload(true);
			ManagerRegistry.getQuoteTerminal().sendInfor(quoteInfor);
		}
	}
}
