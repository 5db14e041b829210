/*
 * Loads a UTF-16 key/value resource named "wrtcimage" from the skin's config/image folder and
 * copies each value into the public static field of the same name on ActionFactory or WrtcImage,
 * using reflection. updateImage is the only public entry. It rebuilds the target class list, loads
 * the resource into the shared static kvr, and writes fields only if that load succeeded. Keys
 * with no matching field, and values of the wrong type, are skipped without notice.
 */
package allone.wrtc.frame.canvas.config;

import allone.util.resource.KeyValueResource;
import allone.wrtc.frame.CanvasSession;
import allone.wrtc.frame.tools.ActionFactory;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ClientImageCaptain implements Serializable {
	protected static KeyValueResource kvr;
	/**
	 * Classes whose public static fields receive resource values. It is cleared and refilled on
	 * every updateImage call, and locked while it is iterated.
	 */
	protected static ArrayList classList = new ArrayList();
	public static final String imageCfgFileName = "wrtcimage";

	private static boolean initClientImageCaptain() {
		initClassList();
		return initKVResource(imageCfgFileName, CanvasSession.useBuiltinTemplates);
	}

	private static void initClassList() {
		classList.clear();
		classList.add(ActionFactory.class);
		classList.add(WrtcImage.class);
	}

	/**
	 * Builds the resource path from CanvasSession.skinName. A null skin falls back to the working
	 * directory and forces the non-builtin branch. The builtin branch and "http:"/"file:" skins
	 * are joined with "/" and no separator, so skinName must already end in one; for example
	 * "file:/skin/" gives "file:/skin/config/image/wrtcimage". A plain directory such as
	 * "/opt/skin" is joined with File.separator instead, giving "/opt/skin/config/image/wrtcimage"
	 * on Unix.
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
								+ "config/image/" + cfgFileName,
								Locale.ENGLISH, "UTF-16");
			} else {
				String filename = "";
				if (skinName.toUpperCase(Locale.ROOT).startsWith("HTTP:")
						|| skinName.toUpperCase(Locale.ROOT).startsWith("FILE:")) {
					filename = skinName + "config/image/" + cfgFileName;
				} else {
					filename = skinName + File.separator + "config" + File.separator + "image"
							+ File.separator + cfgFileName;
				}
				kvr = KeyValueResource
						.loadResourceDefault(filename,
								"UTF-16");
			}
		} catch (Exception ex) {
			// On a load failure kvr keeps whatever it held before, but the caller then skips the
			// update.
			return false;
		}
		return true;
	}

	private static void updateClientImage() {
		try {
			if (kvr == null)
				return;
			Set set = kvr.getValues().entrySet();
			for (Object o : set) {
				Map.Entry entry = (Map.Entry) o;
				Object value = entry.getValue();

				// For each entry, every listed class is tried, so a key that names a field on both
				// classes sets both.
				synchronized (classList) {
					Iterator it = classList.iterator();
					while (it.hasNext()) {
						Class cls = (Class) it.next();
						try {
							Field f = cls.getField((String) entry.getKey());
							if (f != null) {
								// For a static field the object argument is ignored. A value whose
								// type does not fit the field throws, and the empty catch drops
								// it.
								f.set(cls, value);
							}
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public static void updateImage() {
		if (initClientImageCaptain()) {
			updateClientImage();
		}
	}
}
