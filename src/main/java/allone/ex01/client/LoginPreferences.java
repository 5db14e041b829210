/*
 * Static access to string login settings kept in java.util.prefs under the user root. The node
 * path is built from Configuration.getID and the active profile key, so each ID and profile pair
 * keeps separate values.
 */
package allone.ex01.client;

import allone.ex01.client.config.Configuration;

import java.util.prefs.Preferences;

import unnamed.ConfigManager;

class LoginPreferences {

	private static Preferences prefs = null;

	public static final String PRICE_FLASH = "priceflash";
	public static final String SHOW_MAIN_HYPERLINK = "showmainhyperlink";
	public static final String LEAVE_UNUSED_TIME = "leaveunusedtime";

	static {
		// The node is resolved once, when the class is first initialized. A later change of ID or
		// profile key does not move it.
		if (prefs == null) {
			prefs = Preferences.userRoot().node(
					"/allone/MTP4/" + Configuration.getID() + "/" + ConfigManager.getProfileKey() + "/reg/login");
		}
	}

	private LoginPreferences() {
	}

	/**
	 * 获取配置
	 * 
	 * @param key
	 *            键名
	 * @param defaultValue
	 *            默认值（若值为空，则采用该默认值）
	 * @return 配置项
	 */
	public static String getSetting(String key, String defaultValue) {
		return prefs.get(key, defaultValue);
	}

	/**
	 * 设置配置项
	 * 
	 * @param key
	 *            键名
	 * @param value
	 *            值
	 */
	public static void putSetting(String key, String value) {
		// Writes through the Preferences API, whose backing store may be updated asynchronously
		// rather than at once.
		prefs.put(key, value);
	}
}
