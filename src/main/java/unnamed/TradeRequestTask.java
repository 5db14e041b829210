/*
 * Runnable that passes one request to ClientConnection.dispatchRequest when run, so a request can
 * be handed to a thread or an executor.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;

class TradeRequestTask implements Runnable {
	private ClientConnection tradeHandler;
	private IPFather4QT request;

	public TradeRequestTask(ClientConnection tradeHandler, IPFather4QT request) {
		super();
		this.tradeHandler = tradeHandler;
		this.request = request;
	}

	@Override
	public void run() {
		tradeHandler.dispatchRequest(request);

	}
}
