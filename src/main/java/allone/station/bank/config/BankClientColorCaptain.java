package allone.station.bank.config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;

import allone.util.resource.KeyValueResource;

/**
 * Loads config/bank/bankColor.kvresource and sets each public static field of BankClientColors whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientColorCaptain {

	protected static KeyValueResource kvr;

	private static boolean initKVResource() {
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "bank" + File.separator + "bankColor";
		try {
			kvr = KeyValueResource.loadFileLocale(path, LangSettings.locale, LangSettings.encoding);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void updateColor() {
		if (!initKVResource()) {
			return;
		}
		Set keys = kvr.getValues().keySet();
		for (Iterator it = keys.iterator(); it.hasNext();) {
			String key = (String) it.next();
			try {
				Field field = BankClientColors.class.getField(key);
				field.set(BankClientColors.class, kvr.getObject(key));
			} catch (Exception e) {
				// ignore exception
			}
		}
	}
}
