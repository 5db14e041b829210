/*
 * Wraps the model's freshUI call in a Runnable so it can run later.
 */
package allone.ex01.client.frame.openpos;

class FreshUiTask implements Runnable
{

	final TTradeTableModel	model;

	FreshUiTask(final TTradeTableModel model)
	{
		this.model = model;
	}

	@Override
	public void run()
	{
		model.freshUI();
	}

}
