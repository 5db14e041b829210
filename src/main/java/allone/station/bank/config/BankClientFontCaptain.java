package allone.station.bank.config;

/**
 * Loads config/bank/bankFont.kvresource and sets each public static field of BankClientFont whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientFontCaptain {

	public static void updateFont() {
		BankClientKVCaptain.update("bankFont", BankClientFont.class);
	}
}
