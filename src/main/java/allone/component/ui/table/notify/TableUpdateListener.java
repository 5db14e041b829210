/*
 * Listener declaring one no-argument callback, onTableUpdated, that carries no event data.
 */
package allone.component.ui.table.notify;

import java.util.EventListener;

public interface TableUpdateListener extends EventListener{
	public void onTableUpdated();
}
