package allone.station.bank.config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;

import allone.util.resource.KeyValueResource;

/**
 * Loads config/bank/NAME.kvresource and sets each public static field of a class whose name is a key of the
 * file. Keys with no matching field, or values of the wrong type, are skipped.
 */
class BankClientKVCaptain {

	/**
	 * A file that could not be loaded sets no field.
	 */
	static void update(String name, Class target) {
		KeyValueResource kvr;
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "bank" + File.separator + name;
		try {
			kvr = KeyValueResource.loadFileLocale(path, LangSettings.locale, LangSettings.encoding);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Set keys = kvr.getValues().keySet();
		for (Iterator it = keys.iterator(); it.hasNext();) {
			String key = (String) it.next();
			try {
				Field field = target.getField(key);
				field.set(target, kvr.getObject(key));
			} catch (Exception e) {
				// ignore exception
			}
		}
	}
}
