/*
 * Opens a URL on a new thread, either through UrlOpenThread or in a window via
 * BrowserWindowThread, so the caller returns at once.
 */
package allone.ex01.client.util;

import unnamed.UrlOpenThread;

public class BrowserLauncher {
	public static void launchBrowser(String url) {
		UrlOpenThread t = new UrlOpenThread(url);
		t.start();
	}

	public static void launchBrowserWindow(String url, String windowTitle) {
		BrowserWindowThread t = new BrowserWindowThread(url, windowTitle);
		t.start();
	}
}
