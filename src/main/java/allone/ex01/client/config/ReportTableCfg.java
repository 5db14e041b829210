package allone.ex01.client.config;

import java.io.Serializable;

/**
 * One Report/Table entry of clientConfig.xml: a report table id and its type.
 */
public class ReportTableCfg implements Serializable {
	private String id;
	private String type;

	public ReportTableCfg(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
