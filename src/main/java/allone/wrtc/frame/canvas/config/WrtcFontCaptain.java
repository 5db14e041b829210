/*
 * Loads a UTF-16 key/value font resource into the shared kvr field and copies each entry into the
 * same-named public field of WrtcFont by reflection. updateFont resets the class list and loads
 * the resource, and it runs the field update only if the load succeeded; refreshJideContext then
 * returns at once. Every failure is swallowed, so callers see nothing change rather than an error.
 */
package allone.wrtc.frame.canvas.config;

import allone.util.resource.KeyValueResource;
import allone.wrtc.frame.CanvasSession;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class WrtcFontCaptain implements Serializable {

	protected static KeyValueResource kvr;
	protected static ArrayList classList = new ArrayList();

	private static boolean initClientFontCaptain() {
		initClassList();
		return initKVResource("wrtcfont", CanvasSession.useBuiltinTemplates);
	}

	private static void initClassList() {
		classList.clear();
		classList.add(WrtcFont.class);
	}

	/**
	 * Loads the font key/value resource from the "config/font" folder beneath the main path.
	 * Without a configured main path the working directory is used and the built-in form is not.
	 */
	private static boolean initKVResource(String filename, boolean usebuiltin) {
		String mainPath =
			CanvasSession.skinName == null ? System.getProperty("user.dir") :
											CanvasSession.skinName;
		if (CanvasSession.skinName == null) {
			usebuiltin = false;
		}
		
		// kvr is assigned only when loading returns normally; on an exception it keeps its
		// previous value and false is returned.
		try {
			if (usebuiltin) {
				kvr = KeyValueResource.loadResourceLocale(
						mainPath + "config/font/" +   filename,
						Locale.ENGLISH, "UTF-16");
			} else {
				// A base starting with http: or file: in any case is joined with "/" as a URL;
				// anything else uses the platform separator, e.g. "/opt/app" gives
				// "/opt/app/config/font/wrtcfont" on Unix.
				String path =(mainPath.toUpperCase(Locale.ROOT).startsWith("HTTP:") || mainPath.toUpperCase(Locale.ROOT).startsWith("FILE:"))?
				   mainPath + "config/font/" + filename: 
				   mainPath + File.separator + "config" + File.separator + "font" + File.separator + filename;
				kvr = KeyValueResource.loadResourceDefault(path, "UTF-16");
			}
			return true;
		} catch (Exception x) {
			return false;
		}
	}

	protected static void updateClientFont() {
		try {
			if (kvr != null) {
				Iterator iter = kvr.getValues().keySet().iterator();
				Object o;

				while (iter.hasNext()) {
					String key = (String) iter.next();
					o = kvr.getObject(key);

					synchronized (classList) {
						for (int i = 0; i < classList.size(); i++) {
							Class cls = (Class) classList.get(i);

							try {
								// getField finds public fields only, so a key with no matching
								// field throws and is skipped, as is a value of the wrong type;
								// for a static field the class argument to set is ignored.
								Field field = cls.getField(key);

								if (field != null) {
									field.set(cls, o);
								}
							} catch (Exception npe) {
							}
						}
					}
				}
			}
		} catch (Exception npe) {
			return;
		}
	}

	private static void refreshJideContext() {
		return;
	}
	
	public static void updateFont() {
		try {
			if (initClientFontCaptain()) {
				updateClientFont();
				refreshJideContext();
			}
		} catch (Exception npe) {
			return;
		}
	}
}
