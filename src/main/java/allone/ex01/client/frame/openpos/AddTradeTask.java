/*
 * Defers adding one trade row to the table model: the model, the trade and the row-update flag are
 * captured at construction and forwarded in a single call when run.
 */
package allone.ex01.client.frame.openpos;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * Passes the trade and fireTableRowUpdated unchanged to addTTrade4CFD when run.
 */
class AddTradeTask implements Runnable
{

	final TTradeTableModel	model;
	final TTrade4CFD		cfd;
	final boolean			fireTableRowUpdated;

	AddTradeTask(TTradeTableModel model, TTrade4CFD cfd, boolean fireTableRowUpdated)
	{
		this.model = model;
		this.cfd = cfd;
		this.fireTableRowUpdated = fireTableRowUpdated;
	}

	@Override
	public void run()
	{
		model.addTTrade4CFD(cfd, fireTableRowUpdated);
	}

}
