/*
 * Reads config.properties from a given directory into a server address, a port and an optional
 * instrument whitelist used by isUsable. load must return true before the getters are meaningful.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Properties;

public class FxcmConfig {

	private String configDir;
	private String ipAddress;
	private int servPort;
	/**
	 * Filled from the useableInst property; an empty set makes isUsable accept any instrument.
	 */
	private HashSet usableInstruments = new HashSet();
	
	/**
	 * 装载configDir目录下的config.properties配置
	 */
	public boolean load(String configDir){
		this.configDir = configDir;
		try{
			String propertiesFilePath = configDir+File.separator+"config.properties";

			FileInputStream fis = new FileInputStream(propertiesFilePath);
			Properties p = new Properties();
			try {
				p.load(fis);
			} finally {
				fis.close();
			}

			this.ipAddress = p.getProperty("ipAddress");
			// If servPort is absent or not a number, parsing throws and load returns false,
			// possibly after ipAddress was already set.
			this.servPort = Integer.parseInt(p.getProperty("servPort"));

			String usableInst = p.getProperty("useableInst");
			if (usableInst != null && usableInst.trim().length() > 0) {
				// Items are not trimmed, so "EURUSD; GBPUSD" stores " GBPUSD" with its leading
				// space.
				String[] ss = usableInst.split(";");
				for (String s : ss) {
					this.usableInstruments.add(s);
				}
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	public void release(){
		
	}
	
	public boolean isUsable(String inst) {
		if (this.usableInstruments.isEmpty() || inst == null) {
			return true;
		}
		return this.usableInstruments.contains(inst);
	}

	public String getConfigDir() {
		return configDir;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public int getServPort() {
		return servPort;
	}
}
