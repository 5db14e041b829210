package allone.ex01.client.util.jasper;

import allone.ex01.client.util.TableColumnInitUtil;

import javax.swing.JTable;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Fits the columns of a report table to their contents once it is shown.
 */
class TableAncestorListener implements AncestorListener {
	final JTable table;

	TableAncestorListener(JTable table) {
		this.table = table;
	}

	public void ancestorAdded(AncestorEvent event) {
		TableColumnInitUtil.initFitTable(table);
	}

	public void ancestorMoved(AncestorEvent event) {
	}

	public void ancestorRemoved(AncestorEvent event) {
	}
}
