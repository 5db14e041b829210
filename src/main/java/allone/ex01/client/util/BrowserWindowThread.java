/*
 * Thread that opens a URL with a title in a 600-by-600 browser window centred on the screen, and
 * prints any failure instead of throwing it.
 */
package allone.ex01.client.util;

import java.awt.Dimension;
import java.awt.Toolkit;

final class BrowserWindowThread extends Thread {
	final String url;
	final String title;

	BrowserWindowThread(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public void run() {
		allone.util.browser.api.BrowserLauncher launcher = new allone.util.browser.api.BrowserLauncher();
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		try {
			// On a 1920x1080 screen x = (1920-600)/2 = 660 and y = (1080-600)/2 = 240.
			int x = (size.width - 600) / 2;
			int y = (size.height - 600) / 2;

			launcher.launch(this.url, this.title, x, y, 600, 600);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
