/*
 * Loads the locale-specific font file and copies its fonts onto ClientFont's public static fields
 * by reflection. updateFont rebuilds the target class list and loads the file; only on success
 * does updateClientFont copy values, and each font keeps the default JLabel face while taking only
 * its style and size from the file.
 */
package allone.ex01.client.config;

import allone.util.resource.KeyValueResource;

import java.awt.Font;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;

import unnamed.LoginActionSource;

public class ClientFontCaptain implements LoginActionSource  {
	
	protected static KeyValueResource kvr;
	
	/** Classes whose public static fields receive the loaded font values */
	protected static ArrayList classList = new ArrayList();

	/** Default label font; loaded fonts keep its face and take only style and size */
	private static Font OrigFont = new JLabel().getFont();
	
	private static boolean initClientFontCaptain() {		
		initClassList();
		return initKVResource();
	}
	
	private static void initClassList() {
		classList.clear();
		classList.add(ClientFont.class);
	}
	
	/**
	 * The file name from Configuration resolves under <user.dir>/config/font and loads for
	 * ClientLanguageCaptain's current locale; a failure is printed, returns false and leaves kvr
	 * unchanged.
	 */
	private static boolean initKVResource() {
		String fileName = Configuration.getFontFileName();
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "font" + File.separator + fileName;
		try {
			kvr = KeyValueResource.loadFileLocale(path, ClientLanguageCaptain.getCurrentLocale(), Configuration.getPropFileEncoding());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
    protected static void updateClientFont() {
		try {
			if (null != kvr) {
				Set set = kvr.getValues().keySet();
				for (Iterator it = set.iterator(); it.hasNext();) {
					String key = (String) it.next();
					Object val = kvr.getObject(key);
					synchronized (classList) {
						for (int i = 0; i < classList.size(); i++) {
							Class c = (Class) classList.get(i);
							try {
								Field f = c.getField(key);
								if (null != f) {
									// A file font of Serif, bold, 14 becomes the default face,
									// bold, 14; getSize returns an int, so a fractional point size
									// is truncated. Values that are not fonts are copied
									// unchanged.
									if (val instanceof Font && OrigFont != null) {
									    Font tempFont = (Font) val;
									    val = OrigFont.deriveFont(tempFont.getStyle(), tempFont.getSize());
									}
									f.set(c, val);
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	/** Derives a font from the default label font with the given style and size. */
	public static Font deriveFont(int style, float size) {
	    return OrigFont.deriveFont(style, size);
	}
	
    public static void updateFont() {
        if (initClientFontCaptain()) {
            updateClientFont();
        }
    }
    
}
