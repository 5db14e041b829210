package allone.station.bank.config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;

import allone.util.resource.KeyValueResource;

/**
 * Loads config/bank/bankImage.kvresource and sets each public static field of BankClientImage whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientImageCaptain {

	protected static KeyValueResource kvr;

	private static boolean initKVResource() {
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "bank" + File.separator + "bankImage";
		try {
			kvr = KeyValueResource.loadFileLocale(path, LangSettings.locale, LangSettings.encoding);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void updateImage() {
		if (!initKVResource()) {
			return;
		}
		Set keys = kvr.getValues().keySet();
		for (Iterator it = keys.iterator(); it.hasNext();) {
			String key = (String) it.next();
			try {
				Field field = BankClientImage.class.getField(key);
				field.set(BankClientImage.class, kvr.getObject(key));
			} catch (Exception e) {
				// ignore exception
			}
		}
	}
}
