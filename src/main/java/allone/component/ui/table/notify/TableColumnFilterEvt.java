/*
 * Event whose source is a FilterModel and which also carries a list of visible columns. getSource
 * narrows the source type with a cast, and the list is kept exactly as it was passed in.
 */
package allone.component.ui.table.notify;

import java.util.EventObject;
import java.util.List;

import unnamed.FilterModel;

public class TableColumnFilterEvt extends EventObject {
	private static final long serialVersionUID = 7369033543371279132L;
	
	private List visibleColumnList;
	
	public TableColumnFilterEvt(FilterModel source,List visibleColumns) {
		super(source);
		this.visibleColumnList = visibleColumns;
	}

	public FilterModel getSource()
	{
		return (FilterModel)super.getSource();
	}
	
	public List getVisibleColumnList()
	{
		return this.visibleColumnList;
	}
}
