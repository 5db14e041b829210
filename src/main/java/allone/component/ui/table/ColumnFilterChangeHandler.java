/*
 * Rebuilds the table's columns whenever the column filter changes, by sending a header-row change
 * event that makes JTable recreate its columns from the model.
 */
package allone.component.ui.table;

import allone.component.ui.table.notify.TableColumnFilterEvt;
import allone.component.ui.table.notify.TableColumnFilterListener;

import javax.swing.event.TableModelEvent;

class ColumnFilterChangeHandler implements TableColumnFilterListener {
	private final AOTable table;

	ColumnFilterChangeHandler(AOTable table) {
		this.table = table;
	}

	@Override
	public void onTableColumnFilterChanged(TableColumnFilterEvt evt) {
		table.tableChanged(new TableModelEvent(table.getModel(), TableModelEvent.HEADER_ROW));
	}

}
