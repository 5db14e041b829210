/*
 * Holds one language choice: a fixed code, plus a display name and Locale that are set later;
 * toString returns the display name, which is what a combo box shows.
 */
package allone.ex01.client.frame.login;

import java.util.Locale;

public class LanguageItem {

	private String code;
	/**
	 * Starts as an empty string rather than null, so toString never returns null before
	 * setDisplayName is called.
	 */
	private String displayName = "";
	private Locale locale;

	public LanguageItem(String code) {
		super();
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	@Override
	public String toString() {
		return displayName;
	}

}
