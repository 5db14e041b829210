package allone.station.bank.config;

import allone.util.resource.KeyValueResource;

/**
 * Loads config/bank/bankImage.kvresource and sets each public static field of BankClientImage whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientImageCaptain {

	protected static KeyValueResource kvr;

	public static void updateImage() {
		KeyValueResource loaded = BankClientKVCaptain.update("bankImage", BankClientImage.class);
		if (loaded != null) {
			kvr = loaded;
		}
	}
}
