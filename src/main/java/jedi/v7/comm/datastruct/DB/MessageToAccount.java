/*
 * Holds one message's id, title, text, send time and read marker, each behind a getter and setter
 * that store values unchanged.
 */
package jedi.v7.comm.datastruct.DB;

import java.sql.Timestamp;

/**
 * A message sent to an account.
 */
public class MessageToAccount extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String guid;
	private String title;
	private String content;
	/**
	 * The setter keeps the caller's Timestamp object itself, not a copy, so later changes made to
	 * that object also show up here.
	 */
	private Timestamp time;
	private int isRead;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Timestamp getTime() {
		return time;
	}

	public void setTime(Timestamp time) {
		this.time = time;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
}
