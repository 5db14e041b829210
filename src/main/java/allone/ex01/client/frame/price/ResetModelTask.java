/*
 * Runnable that calls resetModel on the given price table model when run.
 */
package allone.ex01.client.frame.price;

/**
 * 重置数据模型
 *
 */
class ResetModelTask implements Runnable
{
	final PriceTableModel	tableModel;
	
	ResetModelTask(PriceTableModel theTableModel)
	{
		super();
		this.tableModel = theTableModel;
	}
	
	public void run()
	{
		this.tableModel.resetModel();
	}
}
