package unnamed;

import allone.ex01.client.util.DesktopBrowser;

/**
 * Opens a web page in the system browser on its own thread (see UrlLauncher.open).
 */
public class UrlOpenThread extends Thread {
	private final String url;

	public UrlOpenThread(String url) {
		this.url = url;
	}

	public void run() {
		DesktopBrowser.openUri(url);
	}
}
