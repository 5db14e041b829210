package allone.station.bank.config;

/**
 * Image file names of the bank client. BankClientImageCaptain overwrites any field whose exact name
 * is a key in config/bank/bankImage.kvresource.
 */
public class BankClientImage {

	public static String Icon_AlertClose = "close.png";
	public static String Icon_Help = "help.gif";
}
