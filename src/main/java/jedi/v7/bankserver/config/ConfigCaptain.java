package jedi.v7.bankserver.config;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * The server's own settings, read from config/CADTS.properties in the working directory (again
 * on each call until a proxy name is found):
 * CADTSProxyName is the name the server goes by on the CADTS bus (and at the monitor).
 */
public class ConfigCaptain {
	private static ConfigCaptain instance;

	private String cadtsProxyName;

	public static synchronized ConfigCaptain getInstance() {
		if (instance == null) {
			ConfigCaptain loaded = new ConfigCaptain();
			loaded.load("config" + File.separator + "CADTS.properties");
			if (loaded.cadtsProxyName == null) {
				return loaded;
			}
			instance = loaded;
		}
		return instance;
	}

	private void load(String file) {
		Properties p = new Properties();
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		cadtsProxyName = p.getProperty("CADTSProxyName");
	}

	public String getCADTSProxyName() {
		return cadtsProxyName;
	}
}
