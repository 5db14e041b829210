package jedi.v7.report.server.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up the report texts in the bundle jedi.v7.report.server.util.ReportLang for a locale.
 */
public class LangUtil {
	private static final String BUNDLE = "jedi.v7.report.server.util.ReportLang";

	/**
	 * Returns the key itself when no bundle or no text is found for it.
	 */
	public static String getString(String key, Locale locale) {
		try {
			return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
