package allone.ex01.client.util;

public class BrowserLauncher {
	public static void launchBrowser(String url) {
		BrowserUrlThread t = new BrowserUrlThread(url);
		t.start();
	}

	public static void launchBrowserWindow(String url, String windowTitle) {
		BrowserWindowThread t = new BrowserWindowThread(url, windowTitle);
		t.start();
	}
}
