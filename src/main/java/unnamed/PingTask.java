/*
 * Runnable that passes one ping to ClientConnection.handlePing when run.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.DealerPing;

class PingTask implements Runnable {
	private ClientConnection tradeHandler;
	private DealerPing ping;

	public PingTask(ClientConnection tradeHandler, DealerPing ping) {
		super();
		this.tradeHandler = tradeHandler;
		this.ping = ping;
	}

	@Override
	public void run() {
		tradeHandler.handlePing(ping);
	}
}
