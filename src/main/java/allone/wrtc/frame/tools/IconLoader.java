/*
 * Loads an icon by name, first through the frame loader set by setFrame. When that loader is unset
 * or returns null, the icon is read from an images folder under the working directory. A missing
 * file or any exception leaves the result null.
 */
package allone.wrtc.frame.tools;

import java.io.File;
import java.net.URL;

/**
 * 图标加载
 */
public class IconLoader {
	private static allone.wrtc.frame.IconLoader frame;

	public static void setFrame(allone.wrtc.frame.IconLoader f) {
		frame = f;
	}

	public static javax.swing.ImageIcon loadImage(String name) {
		javax.swing.ImageIcon image = null;
		if (frame != null)
			image = frame.loadIcon(name);
		if (image == null) {
			try {
				String fileName = System.getProperty("user.dir") + File.separator + "images" + File.separator + name;
				File f = new File(fileName);
				if (f.exists()) {
					URL url = f.toURL();
					java.awt.Image img = java.awt.Toolkit.getDefaultToolkit().createImage(url);
					image = new javax.swing.ImageIcon(img);
				}
			} catch (Exception e) {
			}

		}
		return image;
	}
}
