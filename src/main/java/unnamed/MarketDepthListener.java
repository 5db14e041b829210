/*
 * Subscriber for market depth messages that checks the message name and takes no action on it.
 */
package unnamed;

class MarketDepthListener implements Subscriber {

	@Override
	public void receive(Message2 msg) {
		if (msg.getName().equals("UPTRADE_ON_NEW_MARKET_DEPTH")) {
		}
	}
}
