/*
 * News table limited to single-row selection, with no popup menu and a fixed-width first column.
 */
package allone.ex01.client.news;

import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class NewsTable extends MTP3ClientTable {

    public NewsTable(MTP3SortableTableModel sortableTableModel) {
        super(sortableTableModel);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	resetAllTableColumn();
    }

	@Override
	public String getTableID() {
		return "new"; //$NON-NLS-1$
	}

	@Override
	protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
		// return null to disable popup menu
		return null;
	}

	@Override
	public void resetAllTableColumn() {
	    // Model column 0 is mapped to its view position; equal minimum, maximum and preferred
	    // widths hold it at 150 pixels even though it is marked resizable.
	    TableColumn column = getColumnModel().getColumn(convertColumnIndexToView(0));
        column.setResizable(true);
        column.setMaxWidth(150);
        column.setMinWidth(150);
        column.setPreferredWidth(150);
        // Columns are fitted before the superclass reset runs.
        sizeColumnsToFit(0);
        super.resetAllTableColumn();
    }

}
