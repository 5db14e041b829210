/*
 * Holds one key with a text value, an int type code, raw bytes and a link string, all stored as
 * given.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * One setting given to the client by the server.
 */
public class OtherClientConfig extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String key;
	private String value;
	private int type;
	/**
	 * The setter keeps the caller's array and the getter hands out that same array, so an edit to
	 * it on either side changes this object.
	 */
	private byte[] content;
	private String link;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
