/*
 * Runnable that holds an instrument id and a price table model, and removes that id from the model
 * when run.
 */
package allone.ex01.client.frame.price;

/**
 * 移除合约任务
 *
 */
class RemoveInstrumentTask2 implements Runnable
{
	final String	instruId;
	final PriceTableModel tableModel;
	
	/**
	 * 构造函数
	 * 
	 * @param theTableModel
	 * @param instruId
	 */
	RemoveInstrumentTask2(final PriceTableModel theTableModel,
		final String instruId)
	{
		super();
		this.instruId = instruId;
		this.tableModel = theTableModel;
	}
	
	public void run()
	{
		this.tableModel.removeInstrument(this.instruId);
	}
}
