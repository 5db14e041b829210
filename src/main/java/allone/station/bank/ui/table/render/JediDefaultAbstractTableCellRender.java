/*
 * Fills in the abstract hook as a template. Alignment, optional background and foreground colors,
 * and text each come from a per-cell method keyed by column ID, so subclasses only have to supply
 * getCellText and getHorizontalAlignment.
 */
package allone.station.bank.ui.table.render;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.config.BankClientColors;
import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

public abstract class JediDefaultAbstractTableCellRender extends JediAbstractTableCellRender {
	private static final long serialVersionUID = 8317827537695298458L;	

	@Override
	public Component getTableCellRendererComponentWithID(JLabel render,
			JediFilterableSortTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int colIdx, String columnID) {
		render.setHorizontalAlignment(getHorizontalAlignment(table, value, row, colIdx, columnID));
		// Selected cells keep the selection background the base renderer set, while other cells
		// start from the default background.
		if(!isSelected){
			render.setBackground(BankClientColors.DEFAULT_BACKGROUND);
		}
		Color _bkColor = getCellBkColor(table, value, row, colIdx, columnID);
		Color _foreColor = getCellForeColor(table, value, row, colIdx, columnID);
		// A null from either color hook leaves the current color, and null is what the default
		// hooks return.
		if(_bkColor != null){
			render.setBackground(_bkColor);
		}
		if(_foreColor != null){
			render.setForeground(_foreColor);
		}
		
		String _text = getCellText(table, value, row, colIdx, columnID);
		render.setText(_text);
		
		return render;
	}
	
	protected abstract String getCellText(JediFilterableSortTable table, Object value, int row,int colIdx,String columnID);
	
	protected abstract int getHorizontalAlignment(JediFilterableSortTable table, Object value,int row,int colIdx,String columnID);
	
	/**
	 * Null means no override; a subclass returns a color to tint particular cells.
	 */
	protected Color getCellBkColor(JediFilterableSortTable table, Object value, int row,int colIdx,String columnID){
		return null;
	}
	
	protected Color getCellForeColor(JediFilterableSortTable table, Object value, int row,int colIdx,String columnID){
		return null;
	}
	
	/**
	 * Maps 1 to the yes label and 0 to the no label, and any other value, such as -1 or 2, shows
	 * "N/A".
	 */
	protected String getTrueFalseText(int val){
		if(val == 1){
			return BankClientLang.CommLabel_YES;
		}else if(val == 0){
			return BankClientLang.CommLabel_NO;
		}
		return "N/A";
	}
	protected String getTrueFalseText(boolean val){
		return val ? BankClientLang.CommLabel_YES : BankClientLang.CommLabel_NO;
	}
}
