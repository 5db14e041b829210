/*
 * Supplies localized text, the locale and the time zone to LocalizedText consumers. The locale
 * comes from ClientLanguageCaptain, the time zone from Configuration, and instrument tags from
 * GlobeParamSet.
 */
package allone.ex01.client;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.util.GlobeParamSet;
import allone.util.resource.KeyValueResource;
import allone.wrtc.frame.canvas.LocalizedText;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

final class ClientWrtcContext implements LocalizedText {

	/**
	 * Loaded lazily on the first localize call. It stays null if loading fails, so every later
	 * call tries the load again.
	 */
	private KeyValueResource resourceBundle;

	private String getLangFilePath() {
		// Base path <user.dir>/config/lang/wrtclang. The locale and the UTF-16 encoding are passed
		// to loadFileLocale separately.
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "lang"
				+ File.separator + "wrtclang";
		return path;
	}

	@Override
	public String localize(String key) {

		if (resourceBundle == null) {
			try {
				resourceBundle = KeyValueResource.loadFileLocale(getLangFilePath(), getLocale(), "UTF-16");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A missing bundle and a missing key both fall back to the key itself, so a non-null key
		// always yields a non-null result.
		if (resourceBundle == null) {
			return key;
		}

		String result = resourceBundle.getString(key);
		return (result == null) ? key : result;
	}

	@Override
	public Locale getLocale() {
		return ClientLanguageCaptain.getCurrentLocale();
	}

	@Override
	public TimeZone getTimeZone() {
		return Configuration.getTimeZone();
	}

	@Override
	public String localizeKey(String key) {
		// Unlike localize, this does not consult the bundle; it maps the key through
		// GlobeParamSet.getInstrumentTag.
		return GlobeParamSet.getInstrumentTag(key);
	}
}
