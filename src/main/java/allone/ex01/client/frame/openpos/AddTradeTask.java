package allone.ex01.client.frame.openpos;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * Passes the trade and flag unchanged to addTTrade4CFD when run.
 */
class AddTradeTask implements Runnable
{

	final TTradeTableModel	model;
	final TTrade4CFD		cfd;
	final boolean			flag;

	AddTradeTask(TTradeTableModel model, TTrade4CFD cfd, boolean flag)
	{
		this.model = model;
		this.cfd = cfd;
		this.flag = flag;
	}

	@Override
	public void run()
	{
		model.addTTrade4CFD(cfd, flag);
	}

}
