/*
 * Lazily creates a single plug manager owned by the main frame, gives it a language provider for
 * the current locale, and points it at plug/plugsetting.xml under the working directory.
 */
package jedi.v7.P1.client.plug;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientLanguageCaptain;

import java.awt.Window;
import java.io.File;
import java.io.Serializable;

import jedi.v7.P1.client.tool.plug.AbstractPlugManager;

/**
 * 插件容器实现类，单态模式
 */
public class PlugManager extends AbstractPlugManager implements Serializable {

	private static PlugManager instance;

	private static Object initLock = new Object();

	public static PlugManager getInstance() {
		// The lock makes creation and provider setup happen once, even when several threads call
		// at the same time.
		synchronized (initLock) {
			if (instance == null) {
				instance = new PlugManager(MainFrame.getInstance());
				instance.setPlugLangProvider(new DefaultPlugLangProvider(
						ClientLanguageCaptain.getCurrentLocale()));
			}
		}

		return instance;
	}

	private PlugManager(Window owner) {
		this.setOwnerWindow(owner);
	}

	public void destroy() {
	}

	/**
	 * 插件设置XML文件
	 */
	public String getPlugXMLFilePath() {
		return System.getProperty("user.dir") + File.separator + "plug"
				+ File.separator + "plugsetting.xml";
	}
}
