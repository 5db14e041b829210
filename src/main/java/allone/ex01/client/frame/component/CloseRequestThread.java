/*
 * Calls TradeFacade.updateTradeOperator with the panel's messageID from its own thread, so the
 * Swing event thread doesn't block.
 */
package allone.ex01.client.frame.component;

import unnamed.TradeFacade;

class CloseRequestThread extends Thread {
	final CloseButtonActionListener listener;
	CloseRequestThread(CloseButtonActionListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		TradeFacade.getInstance().updateTradeOperator(listener.panel.messageID);
	}
}
