/*
 * Bus listener that ignores the event's contents and calls updateTable on the model it was built
 * with; the model subscribes it to settled-position change events.
 */
package allone.ex01.client.frame.closeposition;

import unnamed.AppEvent;
import unnamed.BusEventListener;

class ModelRefreshListener implements BusEventListener {

	final ClosePositionTableModel model;
	
	ModelRefreshListener(final ClosePositionTableModel model) {
		this.model = model;
	}
	
	@Override
	public void onStationEvent(final AppEvent event) {
		model.updateTable();
	}
}
