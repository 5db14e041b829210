/*
 * Callback that UIRefreshManager's periodic refresh calls on the Swing event thread so that a
 * model can update its UI.
 */
package allone.ex01.client.util;

public interface RefreshableModel {
	void freshUI();
}
