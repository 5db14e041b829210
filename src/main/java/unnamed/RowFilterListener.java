/*
 * No-argument callback that FilterEventHub.fireRowFilterChanged calls on each registered listener.
 */
package unnamed;

public interface RowFilterListener {
	void onJediTableRowFilterChanged();
}
