package allone.station.bank.config;

import allone.util.resource.KeyValueResource;

/**
 * Loads config/bank/bankColor.kvresource and sets each public static field of BankClientColors whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientColorCaptain {

	protected static KeyValueResource kvr;

	public static void updateColor() {
		KeyValueResource loaded = BankClientKVCaptain.update("bankColor", BankClientColors.class);
		if (loaded != null) {
			kvr = loaded;
		}
	}
}
