/*
 * Loads icons by file name and caches them. A file in an "images" folder under the working
 * directory is tried first, then the IIG loader, and each icon found is kept in a static map.
 */
package allone.ex01.client.frame.util;

import com.IIG.IIG;

import java.awt.Toolkit;
import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

public class IconImageFactory implements Serializable{
	
	private static final long serialVersionUID = 1584363715315141763L;
	/**
	 * Static cache keyed by icon file name. Only non-null icons are stored, and entries are never
	 * removed.
	 */
	private static Hashtable imageMap = new Hashtable();
	private static IIG iig = new IIG();
	
	public static ImageIcon getImageIcon(String iconFile) {

		if(iconFile == null)
			return null;

		ImageIcon img = (ImageIcon) imageMap.get(iconFile);
		if (img != null)
			return img;

		img = null;
		
		try {
			// For example, "buy.png" resolves to user.dir/images/buy.png, and a file there takes
			// precedence over the IIG lookup.
			String configFile = System.getProperty("user.dir") + File.separator + "images" + File.separator + iconFile;
			File file = new File(configFile);
			if (file.exists() && file.isFile()) {
				URL url = file.toURL();
				img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(url));
			}
			
			if(img == null)
				img = iig.getII(iconFile);
			
			if (img == null)
				return null;
			else 
				imageMap.put(iconFile, img);

			return img;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return img;
	}
}
