/*
 * Runnable that calls resetModel on the captured table model.
 */
package allone.ex01.client.frame.openpos;

class ResetModelTask implements Runnable
{

	final TTradeTableModel	model;

	ResetModelTask(final TTradeTableModel model)
	{
		this.model = model;
	}

	@Override
	public void run()
	{
		model.resetModel();
	}

}
