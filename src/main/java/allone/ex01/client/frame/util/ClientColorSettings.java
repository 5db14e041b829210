/*
 * Picks and persists the client's colour scheme from a settings file named by the "Globe" init
 * captain entry. resolveSettingFile prefers the per-user file and falls back to the shared one;
 * loadColorSetting parses it into a GlobalSettingHandler held in a static field and applies its
 * colour, and saveColorSetting writes the current colour back through that handler, so saving has
 * effect only after loading has run.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.config.ClientColorCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.GlobalSettingHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.LookAndFeelInfo;
import allone.ex01.client.news.source.NewsSourceManager;

import java.io.File;

import unnamed.ConfigManager;

public class ClientColorSettings {
	private static GlobalSettingHandler settingHandler;

	protected static File resolveSettingFile() {
		// 如果用户指定的文件不存在, 则取默认值
		final File userFile = getUserSettingFile();
		// Only an existing regular user file is kept; otherwise the default path is returned even
		// if that file is missing, and both paths are null when the Globe entry is absent or
		// disabled.
		if (userFile != null && userFile.isFile() && userFile.exists())
			return userFile;

		// 取默认值
		return getDefaultSettingFile();
	}

	// 默认配置
	private static File getDefaultSettingFile() {

		final InitCaptainInfo initCaptainInfo = Configuration.getInitCaptainInfo("Globe");
		if (initCaptainInfo != null && initCaptainInfo.isEnable()) {
			String globeFile = initCaptainInfo.getFileName();

			String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "_"
					+ globeFile;
			
			return new File(filePath);
		}

		return null;
	}

	// 用户个性配置
	protected static File getUserSettingFile() {
			
		final InitCaptainInfo initCaptainInfo = Configuration.getInitCaptainInfo("Globe");
		if (initCaptainInfo != null && initCaptainInfo.isEnable()) {
			
			String globeFile = initCaptainInfo.getFileName();
			
			String g_strUserId = "";
			// The per-user file sits beside the default one under user.dir/config/clientUICfg and
			// differs only by the user id before the underscore.
			String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator
					+ ConfigManager.getUserId() + "_" + globeFile;
			return new File(filePath);
		}

		return null;
	}

	public static void loadColorSetting() {
		NewsSourceManager.DEFAULT.loadPresetSources(true);// 初始化
		settingHandler = new GlobalSettingHandler(resolveSettingFile());
		// A failed parse, a missing colour name or an exception while applying it falls back to
		// the configured default look, skipped when none is configured.
		if (settingHandler != null && settingHandler.isParseUserSettingSucceed() && settingHandler.getColorName() != null) {
			try {
				String userColorSetting = settingHandler.getColorName();
				
				if (userColorSetting != null)
					ClientColorCaptain.updateColor(userColorSetting);
				else {
					LookAndFeelInfo defaultLookInfo = Configuration.getDefaultColorInfo();
					if (defaultLookInfo != null) {
						ClientColorCaptain.updateColor(defaultLookInfo.getName());
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();

				LookAndFeelInfo defaultLookInfo = Configuration.getDefaultColorInfo();
				if (defaultLookInfo != null) {
					ClientColorCaptain.updateColor(defaultLookInfo.getName());
				}

			}
		} else {
			LookAndFeelInfo defaultLookInfo = Configuration.getDefaultColorInfo();
			if (defaultLookInfo != null) {
				ClientColorCaptain.updateColor(defaultLookInfo.getName());
			}
		}
	}

	public static void saveColorSetting() {
		if (settingHandler != null) {
			settingHandler.setColorName(ClientColorCaptain.getColorName());
			settingHandler.saveUserSettingInfo();
		}
	}
}
