/*
 * Base Swing cell editor for JediFilterableSortTable. It looks up the edited column's ID and
 * passes the editing call, with that ID, to a subclass. If the subclass call fails, the error is
 * logged and the editor component is null.
 */
package allone.station.bank.ui.table.editor;

import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class JediAbstractTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = -6366433993207717268L;
	
	/**
	 * Reports the class of column 0 as the single employed class, or Object.class when the table
	 * has no columns.
	 */
	public Class[] getEmployedColumnClass(JediFilterableSortTable table) {
		if(table.getColumnCount() > 0) {
			return new Class[] { table.getColumnClass(0) }; 
		} else {
			return new Class[] { Object.class };
		}
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		
		// Only JediFilterableSortTable carries column IDs, so any other JTable is rejected with a
		// RuntimeException.
		if(!(table instanceof JediFilterableSortTable)) throw new RuntimeException("Table type error!");
		JediFilterableSortTable jediTable = (JediFilterableSortTable) table;
		
		Object cellValue = value;
		String columnID = jediTable.getColumnID(column);
		
		try {
			return getTableCellEditorComponentWithID(jediTable, cellValue, isSelected, row, column, columnID);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public abstract Component getTableCellEditorComponentWithID(JediFilterableSortTable table, Object value, boolean isSelected, int row, int column, String columnID);

	@Override
	public Object getCellEditorValue() {
		return null;
	}
	
}
