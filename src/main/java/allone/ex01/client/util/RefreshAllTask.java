/*
 * Calls freshUI on a copy of UIRefreshManager's listeners. The copy is taken under the list lock,
 * so models can add or remove themselves while the loop runs.
 */
package allone.ex01.client.util;

final class RefreshAllTask implements Runnable{

	public void run() {
		RefreshableModel[] models;
		synchronized (UIRefreshManager.listeners) {
			models = (RefreshableModel[]) UIRefreshManager.listeners.toArray(new RefreshableModel[0]);
		}
		for (int i = 0; i < models.length; i++) {
			models[i].freshUI();
		}
	}
}
