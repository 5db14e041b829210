/*
 * Runnable that holds one received quote and, when run, passes it to the price table model's
 * receiveQuoteData, so the update can be run as a separate task.
 */
package allone.ex01.client.frame.price;

import jedi.v7.quote.common.QuoteData;

/**
 * 行情接收任务
 * 
 */
class QuoteReceiveTask implements Runnable
{
	final QuoteData			quoteData;
	final PriceTableModel	tableModel;
	
	/**
	 * 构造函数
	 * 
	 * @param theTableModel
	 * @param theQuoteData
	 */
	QuoteReceiveTask(final PriceTableModel theTableModel,
		final QuoteData theQuoteData)
	{
		super();
		this.tableModel = theTableModel;
		this.quoteData = theQuoteData;
	}
	
	public void run()
	{
		this.tableModel.receiveQuoteData(this.quoteData);
	}
}
