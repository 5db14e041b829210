/*
 * Stores the login screen's choices (user name, password, save-password flag, language) and
 * network proxy settings in the current user's java.util.prefs tree. The node path includes
 * Configuration.getID(), so each configuration id keeps its own values. The string getters return
 * an empty string when nothing is stored.
 */
package allone.ex01.client.util;

import allone.ex01.client.config.Configuration;

import java.util.prefs.Preferences;

import unnamed.ServerInfo;

public class LoginPreferences {

	private static String usernameKey = "username";
	private static String languageKey = "language";
	private static String savePasswordKey = "savePassword";
	private static String passwordKey = "password";
	private static final String proxyNameKey = "netproxyname";
	private static final String proxyUsernameKey = "netproxyusername";
	private static final String proxyPasswordKey = "netproxypassword";
	private static final String proxyIpKey = "netproxyip";
	private static final String proxyPortKey = "netproxyport";
	private static final String proxyEnableKey = "netproxyenable";

	/**
	 * The node is built once when the class loads, so Configuration.getID() must already return
	 * the right id before this class is first used.
	 */
	private static Preferences preferences = Preferences.userRoot().node(
			"/jedi/MTP4/C7_" + Configuration.getID() + "/reg/login");

	public static void setUsername(String username) {
		preferences.put(usernameKey, username);
	}

	public static void setPassword(String password) {
		preferences.put(passwordKey, password);
	}

	public static String getPassword() {
		return preferences.get(passwordKey, "");
	}

	public static String getUsername() {
		return preferences.get(usernameKey, "");
	}

	public static boolean isSavePassword() {
		// Any stored value other than a case-insensitive "true" reads as false, and so does a
		// missing one.
		return "true".equalsIgnoreCase(preferences.get(savePasswordKey, ""));
	}

	public static void setSavePassword(boolean selected) {
		// The flag is stored as the text "true" or "false", which isSavePassword reads back.
		preferences.put(savePasswordKey, selected + "");
	}

	public static void setLanguage(String selectedItem) {
		preferences.put(languageKey, selectedItem);
	}

	public static String getLanguage() {
		return preferences.get(languageKey, "");
	}

	// proxy input start
	public static String getProxyName() {
		return preferences.get(proxyNameKey, "");
	}

	/**
	 * Builds a ServerInfo named "userdefined" from the stored proxy keys. If no port has been
	 * saved, the empty default makes Integer.parseInt throw NumberFormatException.
	 */
	public static ServerInfo getProxy() {
		String proxyUsername = preferences.get(proxyUsernameKey, "");
		String proxyPassword = preferences.get(proxyPasswordKey, "");
		String proxyIp = preferences.get(proxyIpKey, "");
		String proxyPort = preferences.get(proxyPortKey, "");
		ServerInfo si = new ServerInfo();
		si.setHost(proxyIp);
		si.setName("userdefined");
		si.setUser(proxyPassword);
		si.setPort(Integer.parseInt(proxyPort));
		si.setPassword(proxyUsername);
		return si;
	}

	public static void setProxy(String ip, int port, String username, String password) {
		// The port is written as decimal text, e.g. 8080 becomes "8080", which getProxy parses
		// back with Integer.parseInt.
		preferences.put(proxyIpKey, ip);
		preferences.put(proxyPortKey, port + "");
		preferences.put(proxyUsernameKey, username);
		preferences.put(proxyPasswordKey, password);
	}

	public static void setProxyName(String name) {
		preferences.put(proxyNameKey, name);
	}

	public static void setProxyEnable(boolean enable) {
		preferences.put(proxyEnableKey, enable + "");
	}
}
