package allone.station.bank.config;

/**
 * Loads config/bank/bankColor.kvresource and sets each public static field of BankClientColors whose name is a
 * key of the file. Keys with no matching field, or values of the wrong type, are skipped.
 */
public class BankClientColorCaptain {

	public static void updateColor() {
		BankClientKVCaptain.update("bankColor", BankClientColors.class);
	}
}
