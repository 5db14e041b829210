/*
 * Listener declaring one no-argument callback, onColumnChanged, that carries no event data.
 */
package allone.component.ui.table.notify;

public interface ColumnChangeListener {
	public void onColumnChanged();
}
