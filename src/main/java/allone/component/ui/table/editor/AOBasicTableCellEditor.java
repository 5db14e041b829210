/*
 * Base Swing cell editor that works only inside an AOTable: the standard editor callback looks up
 * the column's string ID. It then passes that ID, with the usual arguments, to the abstract
 * getTableCellEditorComponentWithID that subclasses implement.
 */
package allone.component.ui.table.editor;

import allone.component.ui.table.AOTable;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class AOBasicTableCellEditor extends AbstractCellEditor implements TableCellEditor
{
	private static final long serialVersionUID = 6837662741210868482L;

	/**
	 * Reports the class of column 0 as the one class for every column, and falls back to Object
	 * when the table has no columns.
	 */
	@SuppressWarnings("unchecked")
	public Class[] getEmployedColumnClass(AOTable context)
	{
		if(context.getColumnCount() > 0)
		{
			return new Class[] {context.getColumnClass(0)};//declare for all columns
		}
		else
		{
			return new Class[] {Object.class};
		}//end if
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,int row, int column)
	{
		if(!(table instanceof AOTable))
			throw new RuntimeException("Table type error!");
		
		AOTable tParent = (AOTable)table;
				
		Object tValue = value;
		String tColID = tParent.getColumnID(column);

		try
		{
			return getTableCellEditorComponentWithID(tParent,tValue,isSelected,row,column,tColID);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public abstract Component getTableCellEditorComponentWithID(AOTable table, Object value, boolean isSelected,
														int row, int column,String colID);
	
	public boolean isCellEditable(int row, int column, String colID)
	{
		return true;
	}
	
	
	public Object getCellEditorValue() 
	{
		return null;
	}
	

}
