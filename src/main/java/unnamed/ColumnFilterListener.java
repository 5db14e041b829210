/*
 * No-argument callback that FilterEventHub.fireColumnFilterChanged calls on each registered
 * listener.
 */
package unnamed;

public interface ColumnFilterListener {
	void onJediTableColumnFilterChanged();
}
