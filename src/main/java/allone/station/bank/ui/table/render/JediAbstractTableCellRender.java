/*
 * Renders a cell of a JediFilterableSortTable in three passes. DefaultTableCellRenderer fills the
 * label, the subclass hook styles it by the table's column ID, and then row striping and graying
 * for a disabled table are laid over the result. Each pass starts from the colors left by the one
 * before, so the order matters.
 */
package allone.station.bank.ui.table.render;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.GradientUtil2;

public abstract class JediAbstractTableCellRender extends DefaultTableCellRenderer {
	private static final long serialVersionUID = -6357209309567240361L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Any other JTable is refused, since the column ID lookup below needs the Jedi table type.
		if(!(table instanceof JediFilterableSortTable)){
			throw new RuntimeException ("Table type error!");
		}
		JLabel _render = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The base renderer hands back the same label for every cell, so colors set for the
		// previous cell are reset here before the hook runs.
		_render.setBackground(BankClientColors.DEFAULT_BACKGROUND);
		_render.setForeground(BankClientColors.DEFAULT_FOREGROUND);
		JediFilterableSortTable jTable = (JediFilterableSortTable)table;
		String columnID = jTable.getColumnID(column);
		try {
			Component _comp = getTableCellRendererComponentWithID(_render, jTable, value, isSelected, hasFocus, row, column, columnID);
			differTableRowBackground(_comp, row, column,columnID, isSelected);
			if(!table.isEnabled()){
				grayTable(_comp);
			}
			return _comp;
		} catch (Exception e) {
			// A failing hook is printed, and the method returns null instead of throwing.
			e.printStackTrace();
			return null;
		}
	}
	
	protected void differTableRowBackground(Component c, int row, int column, String columnID,boolean isSelected){
		if(c == null) return;
		// Selected rows are rescaled with channel factors 0.8, 0.9 and 1, and they skip the
		// striping.
		if(isSelected){
			c.setBackground(GradientUtil2.scaleChannels(c.getBackground(), 0.8, 0.9, 1));
			return;
		}
		if(row % 2 != 0){ //奇数行背景加深
			// With zero-based rows, row 1 becomes darken(color, 0.95), while rows 0 and 2 keep the
			// color the hook left.
			Color _bkColor = c.getBackground(); 
			if(_bkColor == null) return;
			c.setBackground(GradientUtil2.darken(_bkColor, 0.95));
		}
	}
	
	protected void grayTable(Component c){
		if(c == null) return;
		Color _bkColor = c.getBackground();
		Color _foreColor =  c.getForeground();
		c.setBackground(GradientUtil2.shadeColor(_bkColor, 0.8));
		c.setForeground(GradientUtil2.shadeColor(_foreColor, 0.5));
	}
	
	//返回带有columnID信息的单元格组件
	public abstract Component getTableCellRendererComponentWithID(JLabel render, JediFilterableSortTable table,Object value, boolean isSelected, boolean hasFocus, int row, int colIdx,String columnID);
}
