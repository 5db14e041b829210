/*
 * Loads a UTF-16 key/value resource named "wrtccolor" from the skin's config/color folder and
 * writes each value into the WrtcColor public static field of the same name, using reflection.
 * updateColor() reloads the resource and then applies it. updateColor(String) only reapplies
 * whatever kvr already holds. Both swallow every exception, so a missing file or a bad value
 * leaves the current colors unchanged.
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
import java.util.Set;

public class WrtcColorCaptain implements Serializable {
	protected static KeyValueResource kvr;
	/**
	 * Target classes for the reflective writes; rebuilt on each reload, and locked while iterated.
	 */
	protected static ArrayList classList = new ArrayList();

	private static boolean initClientColorCaptain() {
		initClassList();
		return initKVResource("wrtccolor", CanvasSession.useBuiltinTemplates);
	}

	private static void initClassList() {
		classList.clear();
		classList.add(WrtcColor.class);
	}

	/**
	 * Path rules match the image loader but use config/color. With a null skin the working
	 * directory is used, and the file is always loaded non-builtin. For example, a skin
	 * "/opt/skin" gives "/opt/skin/config/color/wrtccolor" on Unix.
	 */
	private static boolean initKVResource(String cfgFileName, boolean builtin) {
		String skinName = CanvasSession.skinName;
		if (skinName == null) {
			skinName = System.getProperty("user.dir");
			builtin = false;
		}
		try {
			if (builtin) {
				kvr = KeyValueResource
						.loadResourceLocale(skinName
								+ "config/color/" + cfgFileName,
								Locale.ENGLISH, "UTF-16");
			} else {
				String filename = "";
				if (skinName.toUpperCase(Locale.ROOT).startsWith("HTTP:")
						|| skinName.toUpperCase(Locale.ROOT).startsWith("FILE:")) {
					filename = skinName + "config/color/" + cfgFileName;
				} else {
					filename = skinName + File.separator + "config" + File.separator + "color"
							+ File.separator + cfgFileName;
				}
				kvr = KeyValueResource
						.loadResourceDefault(filename,
								"UTF-16");
			}
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	/**
	 * Each value is read through kvr.getObject(key), not taken from the map entry directly. A key
	 * with no matching field, or a value whose type does not fit the field, is skipped by the
	 * empty catch.
	 */
	protected static void updateClientColor() {
		int i = 0;
		try {
			if (kvr == null)
				return;
			Set set = kvr.getValues().keySet();
			String key;
			for (Iterator it = set.iterator(); it.hasNext(); key = null) {
				key = (String) it.next();
				Object value = kvr.getObject(key);
				synchronized (classList) {
					for (i = 0; i < classList.size(); i++) {
						Class cls = (Class) classList.get(i);
						try {
							Field field = cls.getField(key);
							if (field != null) {
								field.set(cls, value);
							}
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The argument is unused. Nothing is reloaded, so this applies the last loaded kvr and does
	 * nothing if none was ever loaded.
	 */
	public static void updateColor(String p) {

		try {
			updateClientColor();
			refreshJideContext();
		} catch (Exception e) {
		}
	}

	/**
	 * Reload and apply; the fields are written only when the load succeeded.
	 */
	public static void updateColor() {
		try {
			if (initClientColorCaptain()) {
				updateClientColor();
				refreshJideContext();
			}
		} catch (Exception e) {
		}
	}

	private static void refreshJideContext() {
	}
}
