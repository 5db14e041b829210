/*
 * Supplies localized strings and keys along with the locale and time zone used for display. It
 * inherits the tag prefix constants.
 */
package allone.wrtc.frame.canvas;

import java.util.Locale;
import java.util.TimeZone;

public interface LocalizedText extends TagPrefixes {
	public String localize(String s);

	public String localizeKey(String s);

	public Locale getLocale();

	public TimeZone getTimeZone();
}
