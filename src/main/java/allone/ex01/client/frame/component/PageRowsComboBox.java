/*
 * Combo box of rows-per-page choices that reports a chosen size to registered Pagination handlers
 * and follows size changes announced by the model. Of the PaginationListener events, only
 * pageRowsChanged does anything, and it defers the new selection to the event dispatch thread.
 */
package allone.ex01.client.frame.component;

import com.jidesoft.swing.JideBoxLayout;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PageRowsComboBox extends JPanel implements PaginationListener {

	JComboBox box;
	

	/**
	 * Replaced by the constructor argument before initComponent fills the box; a null array leaves
	 * the box empty.
	 */
	private int[] pageRowArray = {10, 20, 50};
	
	private Vector pageHandlerVec = new Vector();
		
	public void addPaginationHandler(Pagination handler) {
		if(!pageHandlerVec.contains(handler)) {
			pageHandlerVec.add(handler);
		}
	}
	
	public void removePaginationHandler(Pagination handler) {
		pageHandlerVec.remove(handler);
	}
	
	final void notifyPageRowsChanged(int pageRows) {
		final Iterator iter = pageHandlerVec.iterator();
		while(iter.hasNext()) {
			Object handler = iter.next();
			// Null entries fail the instanceof test and are skipped, since adding does not filter
			// them out.
			if(handler instanceof Pagination) {
				((Pagination)handler).setPageRows(pageRows);
			}
		}
	}
	
	public PageRowsComboBox(int[] pageRowArray) {
		super();
		
		this.pageRowArray = pageRowArray;
		initComponent();
	}
		
	public int getCurrentPageRows() {
		Object selectedItem = box.getSelectedItem();
		// Gives 0 when nothing is selected or the selection is not a PageRowsItem.
		if(selectedItem instanceof PageRowsItem) {
			return ((PageRowsItem)selectedItem).getPageRows();
		}else {
			return 0;
		}
	}
	
	public void setPageRows(int pageRows) {
		PageRowsItem item = new PageRowsItem(this, pageRows);
		// JComboBox selects an existing item equal to this new one, so the match depends on how
		// PageRowsItem defines equals.
		box.setSelectedItem(item);
	}
	
	private void initComponent() {
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 5));
		
		box = new JComboBox();
		box.setPrototypeDisplayValue("AAAAAAAAAAAAAA");
		
		int[] rowArray = this.pageRowArray;
		if(rowArray != null) {
			for(int i = 0; i < rowArray.length; i ++) {
				box.addItem(new PageRowsItem(this, rowArray[i]));
			}
		}
				
		RowsBoxItemListener itemListener = new RowsBoxItemListener(this);
		box.addItemListener(itemListener);
				
		add(box, JideBoxLayout.FIX);		
	}
	
	public void currentPageChanged(int pageIndex) {
		// 什么都不做...
	}

	public void pageNumChanged(int pageNum) {
		// 什么都不做...
	}

	public void pageRowsChanged(int pageRows) {
		SwingUtilities.invokeLater(new PageRowsSelectionTask(this, pageRows));
	}

	public void rowsNumChanged(int rowsNum) {
		// 什么都不做...
		
	}

}
