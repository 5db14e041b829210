package allone.component.ui.table;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Fits the columns of an AOTable to their content once the table is shown in a container.
 */
class TableAncestorListener implements AncestorListener {

	@Override
	public void ancestorAdded(AncestorEvent event) {
		if (event.getComponent() instanceof AOTable)
			((AOTable) event.getComponent()).doAutoLayout();
	}

	@Override
	public void ancestorMoved(AncestorEvent event) {

	}

	@Override
	public void ancestorRemoved(AncestorEvent event) {

	}
}
