/*
 * Callback for column filter changes; AlloneTableModel implements it to rebuild its structure and
 * relayout.
 */
package allone.component.ui.table.notify;

import java.util.EventListener;

public interface TableColumnFilterListener extends EventListener{
	public void onTableColumnFilterChanged(TableColumnFilterEvt evt);
}
