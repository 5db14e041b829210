package allone.ex01.client.frame.openpos;

/**
 * Passes orderId and flag unchanged to removeOrderIDByAccount when run.
 */
class RemoveOrderTask implements Runnable
{

	final TTradeTableModel	model;
	final long				orderId;
	final boolean			flag;

	RemoveOrderTask(final TTradeTableModel model, final long orderId, final boolean flag)
	{
		this.model = model;
		this.orderId = orderId;
		this.flag = flag;
	}

	@Override
	public void run()
	{
		model.removeOrderIDByAccount(orderId, flag);
	}

}
