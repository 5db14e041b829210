package allone.station.bank.config;

/**
 * Loads config/bank/bankImage.kvresource and sets each public static field of BankClientImage whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientImageCaptain {

	public static void updateImage() {
		BankClientKVCaptain.update("bankImage", BankClientImage.class);
	}
}
