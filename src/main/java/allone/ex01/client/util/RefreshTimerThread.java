/*
 * Background loop that asks UIRefreshManager for a refresh about every 300 ms, until destroy sets
 * the stop flag and interrupts the sleep.
 */
package allone.ex01.client.util;

class RefreshTimerThread extends Thread {

	private boolean running = false;

	public void run() {
		while (true) {
			if (running) {
				break;
			}
			try {
				sleep(300L);
			} catch (Exception e) {

			}
			// 通知UI
			UIRefreshManager.fireRefresh();
		}
	}

	public void destroy() {
		running = true;
		interrupt();
	}
}
