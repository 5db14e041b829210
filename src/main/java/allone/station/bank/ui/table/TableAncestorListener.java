package allone.station.bank.ui.table;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Fits the columns of the table to their content once it is shown in a container.
 */
class TableAncestorListener implements AncestorListener {
	private final JediFilterableSortTable table;

	TableAncestorListener(JediFilterableSortTable table) {
		this.table = table;
	}

	public void ancestorAdded(AncestorEvent event) {
		table.doAutoLayout();
	}

	public void ancestorMoved(AncestorEvent event) {
	}

	public void ancestorRemoved(AncestorEvent event) {
	}
}
