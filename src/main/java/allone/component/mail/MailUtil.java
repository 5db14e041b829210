package allone.component.mail;

import java.util.regex.Pattern;

/**
 * Mail address helpers.
 */
public class MailUtil {

	private static final Pattern MAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * True when addr has the form name@host.domain; null is not a mail address.
	 */
	public static boolean matchMail(String addr) {
		if (addr == null)
			return false;
		return MAIL_PATTERN.matcher(addr).matches();
	}
}
