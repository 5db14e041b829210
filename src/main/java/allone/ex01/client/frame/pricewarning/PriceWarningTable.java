/*
 * Table of price warnings with a fixed-width icon column, a custom popup menu builder and a delete
 * action. Deleting asks for confirmation, then removes the warning through TradeFacade and from
 * the local model by GUID.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;

import com.jidesoft.grid.SortableTableModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeFacade;

public class PriceWarningTable extends MTP3ClientTable {

	

	 /**
	  * Created during field initialisation, which runs after the super constructor returns and
	  * before resetAllTableColumn in the constructor body.
	  */
	 Action delPriceWarningAction = createDelPriceWarningAction();

	public PriceWarningTable(MTP3SortableTableModel model) {
		super(model);
		 this.resetAllTableColumn();
		 
	}
	
	private Action createDelPriceWarningAction() {
		Action action = new AbstractAction(){

			@Override
			public void actionPerformed(ActionEvent e) {
				
				// Column 0 of the sortable model holds the PriceWarning object itself, which is
				// what the renderer expects. A null there means there is no warning at that row,
				// and nothing happens.
				PriceWarning pw =  (PriceWarning)sortableModel.getValueAt(
				            popupMenuRowIndex, 0);
				if(pw == null){return;}
				String msg = Lang.DoYouWantDelPriceWarning;
				// Any answer other than OK, including closing the dialog, leaves both the facade
				// and the local model untouched.
				int r = JOptionPane.showConfirmDialog(PriceWarningTable.this.getParent(), msg, Lang.DialogTitle_DelPriceWarning, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				if(r == JOptionPane.OK_OPTION){
					// The facade is called first, then the local model drops the row with the same
					// GUID.
					TradeFacade.getInstance().deletePriceWarning(pw.getGuid());
					// getModel returns the sortable wrapper; getActualModel unwraps it to the
					// PriceWarningTableModel that actually holds the rows.
					PriceWarningTableModel model = (PriceWarningTableModel)((SortableTableModel)getModel()).getActualModel();
					model.deletePriceWarning(pw.getGuid());
				}
			}};	
		    action.putValue(Action.NAME, Lang.CommLabel_Action_DelPriceWarning);
			return action;
	}
	
	@Override
	public void resetAllTableColumn(){
		// convertColumnIndexToView finds where model column 0 is shown after any reordering. That
		// column is then pinned to 18 pixels and made non-resizable before the superclass resets
		// the other columns.
		TableColumn column = this.getColumnModel().getColumn(this.convertColumnIndexToView(0));
		column.setResizable(false);
		column.setMaxWidth(18);
		column.setMinWidth(18);
		column.setPreferredWidth(18);		
		sizeColumnsToFit(0);
		super.resetAllTableColumn();
	}
	
	@Override
	protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
		return new PriceWarningPopupMenuBuilder(this);
	}

	@Override
	public String getTableID() {
		
		return "pricewarning";
	}

}
