package allone.ex01.client.frame.openpos;

/**
 * Passes account and flag unchanged to removeOrderIDByAccount when run.
 */
class RemoveOrderTask implements Runnable
{

	final TTradeTableModel	model;
	final long				account;
	final boolean			flag;

	RemoveOrderTask(final TTradeTableModel model, final long account, final boolean flag)
	{
		this.model = model;
		this.account = account;
		this.flag = flag;
	}

	@Override
	public void run()
	{
		model.removeOrderIDByAccount(account, flag);
	}

}
