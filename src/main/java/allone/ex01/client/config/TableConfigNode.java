package allone.ex01.client.config;

import java.io.Serializable;

/**
 * One Table/node entry of clientConfig.xml: a table id and its display type.
 */
public class TableConfigNode implements Serializable {
	private String id;
	private String type;

	public TableConfigNode(String id) {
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
