/*
 * Holds a model, an account number and a data-changed flag from construction so that a later run
 * can apply them in one call.
 */
package allone.ex01.client.frame.openpos;

/**
 * Passes account and fireTableDataChanged unchanged to removeOrderIDByAccount when run.
 */
class RemoveOrderTask implements Runnable
{

	final TTradeTableModel	model;
	final long				account;
	final boolean			fireTableDataChanged;

	RemoveOrderTask(final TTradeTableModel model, final long account, final boolean fireTableDataChanged)
	{
		this.model = model;
		this.account = account;
		this.fireTableDataChanged = fireTableDataChanged;
	}

	@Override
	public void run()
	{
		model.removeOrderIDByAccount(account, fireTableDataChanged);
	}

}
