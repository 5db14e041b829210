/*
 * Runnable that sends one ResponseBuffer through StationConnection.reply, so the send can run on
 * an executor thread.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.ResponseBuffer;

class ReplyTask implements Runnable
{
	private StationConnection client;
	private ResponseBuffer message;

	public ReplyTask(StationConnection client, ResponseBuffer message)
	{
		this.client = client;
		this.message = message;
	}

	@Override
	public void run()
	{
		client.reply(this.message);
	}
}
