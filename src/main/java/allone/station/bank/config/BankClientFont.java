package allone.station.bank.config;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Fonts of the bank client. BankClientFontCaptain overwrites any field whose exact name is a key
 * in config/bank/bankFont.kvresource.
 */
public class BankClientFont {

	public static Font Font_TableHeader = new JLabel().getFont().deriveFont(Font.PLAIN, 12F);
}
