package allone.station.bank.config;

import allone.util.resource.KeyValueResource;

/**
 * Loads config/bank/bankFont.kvresource and sets each public static field of BankClientFont whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientFontCaptain {

	protected static KeyValueResource kvr;

	public static void updateFont() {
		KeyValueResource loaded = BankClientKVCaptain.update("bankFont", BankClientFont.class);
		if (loaded != null) {
			kvr = loaded;
		}
	}
}
