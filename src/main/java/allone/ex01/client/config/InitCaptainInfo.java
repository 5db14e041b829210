package allone.ex01.client.config;

import java.io.Serializable;

/**
 * One InitCaptain/ClientCfgFile entry of clientConfig.xml: the id of a window's settings, the
 * file holding them and whether that file is used.
 */
public class InitCaptainInfo implements Serializable {
	private String id;
	private String fileName;
	private boolean enable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
