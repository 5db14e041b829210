package allone.ex01.client.frame.price;

import jedi.v7.comm.datastruct.DB.Instrument;

/**
 * 添加合约任务
 *
 */
class AddInstrumentTask
	implements Runnable
{
	final Instrument instrument;
	/**
	 * The fire value is passed to addInstrument unchanged; its meaning is defined there.
	 */
	final boolean fire;
	final PriceTableModel tableModel;

	AddInstrumentTask(PriceTableModel theTableModel, Instrument theInstrument, boolean fire)
	{
		super();
		this.instrument = theInstrument;
		this.fire = fire;
		this.tableModel = theTableModel;
	}

	public void run()
	{
		this.tableModel.addInstrument(this.instrument, this.fire);
	}
}
