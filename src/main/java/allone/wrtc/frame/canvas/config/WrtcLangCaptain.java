/*
 * Refreshes the texts held in WrtcLang by asking CanvasRegistry to translate each field's own name
 * and writing the result back into that field. changeLanguage uses the locale only for its null
 * check before running the refresh.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.CanvasRegistry;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Locale;

public class WrtcLangCaptain implements Serializable {

	protected static ArrayList classList = new ArrayList();

	private static void initClassList() {
		synchronized(classList) {
			classList.clear();
			classList.add(WrtcLang.class);
		}
	}

	public static boolean changeLanguage(Locale locale) {
		try {
			if (locale != null) {
				initClassList();
				updateLangInfo();
				return true;
			}
		} catch (Exception npe) {
		}

		return false;
	}

	private static void updateLangInfo() {
		Class[] classs;
		synchronized(classList) {
			// The class list is copied under its lock so the reflection loop runs without holding
			// it.
			classs = (Class[]) classList.toArray(new Class[0]);
		}

		for (int i = 0; i < classs.length; i++) {
			Field fields[] = classs[i].getFields();
			for (int j = 0; j < fields.length; j++) {
				// Only public static non-final String fields are rewritten; a null translation
				// keeps the field's current text, and a failed set is ignored.
				if (fields[j] != null	
				 && fields[j].getType().equals(String.class) 
				 && Modifier.isStatic(fields[j].getModifiers())
				 && Modifier.isPublic(fields[j].getModifiers())
				 && !Modifier.isFinal(fields[j].getModifiers())) {
					String text = CanvasRegistry.getInstance().translate(fields[j].getName());
					if (text != null) {
						try {
							fields[j].set(null, text);
						} catch (Exception npe) {
						}
					}
				}
			}
		}
	}
	
	public static String getLangItem(String key) {
		return CanvasRegistry.getInstance().translate(key);
	}

}
