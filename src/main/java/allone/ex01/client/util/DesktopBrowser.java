/*
 * Opens a URI in the system default browser through java.awt.Desktop; a malformed URI or a failed
 * browse is printed, not thrown.
 */
package allone.ex01.client.util;

import java.awt.Desktop;
import java.net.URI;

public class DesktopBrowser {
	public static void openUri(String uri) {
		Desktop desktop = Desktop.getDesktop();

		try {
			desktop.browse(new URI(uri));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
