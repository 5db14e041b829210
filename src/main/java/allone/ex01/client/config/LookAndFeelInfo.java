package allone.ex01.client.config;

import java.io.Serializable;

/**
 * One Color/Style entry of clientConfig.xml: the style name, its colour file and a description.
 */
public class LookAndFeelInfo implements Serializable {
	private String name;
	private String fileName;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
