/*
 * Notifies table listeners that every row of the model changed, from index 0 through getRowCount()
 * - 1.
 */
package allone.ex01.client.frame.openpos;

class FireRowsUpdatedTask implements Runnable
{

	final TTradeTableModel	model;

	FireRowsUpdatedTask(TTradeTableModel model2)
	{
		this.model = model2;
	}

	@Override
	public void run()
	{
		model.fireTableRowsUpdated(0, model.getRowCount() - 1);
	}

}
