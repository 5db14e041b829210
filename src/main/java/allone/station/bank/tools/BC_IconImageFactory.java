/*
 * Loads icons by name and keeps each one found in a shared Hashtable for as long as the class is
 * loaded. A file under the images folder of the working directory wins; otherwise IIG's getII
 * lookup is tried. Misses are not cached, so each later call retries both sources.
 */
package allone.station.bank.tools;

import com.IIG.IIG;

import java.awt.Toolkit;
import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

public class BC_IconImageFactory implements Serializable {
	private static Hashtable imageMap = new Hashtable();
	private static IIG iconLoader = new IIG();

	public static ImageIcon getImageIcon(String image) {
		if (image == null)
			return null;
		ImageIcon icon = (ImageIcon) imageMap.get(image);
		if (icon != null)
			return icon;
		ImageIcon temp = null;

		try {
			// Example: image "a.png" with user.dir "/app" on a Unix system gives
			// /app/images/a.png.
			String path = System.getProperty("user.dir") + File.separator + "images" + File.separator + image;
			File fpath = new File(path);
			if (fpath.exists() && fpath.isFile()) {
				URL imgURL = fpath.toURL();
				temp = new ImageIcon(Toolkit.getDefaultToolkit().createImage(imgURL));
			}
			if (temp == null) {
				temp = iconLoader.getII(image);
			}

			if (temp == null) {
				// A miss caches nothing, so a file added later is picked up on the next call.
				return null;
			} else {
				imageMap.put(image, temp);
				return temp;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, which is printed; icon is null here because a cached
		// hit has already returned.
		return icon;
	}
}
