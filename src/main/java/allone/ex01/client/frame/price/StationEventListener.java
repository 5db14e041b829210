/*
 * Bus listener that refreshes the price panel's pairs on every station event, ignoring the event's
 * contents.
 */
package allone.ex01.client.frame.price;

import unnamed.AppEvent;
import unnamed.BusEventListener;

class StationEventListener implements BusEventListener {
	
	final PricePairsPanel panel;
	StationEventListener(PricePairsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void
			onStationEvent(AppEvent e) {
		panel.refreshPairs();
	}

}
