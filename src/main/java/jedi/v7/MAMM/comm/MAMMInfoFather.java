/*
 * Base for serializable info objects that stamp their creation time in milliseconds and carry an
 * _ID and the name of the server they came from.
 */
package jedi.v7.MAMM.comm;

import java.io.Serializable;

public class MAMMInfoFather implements Serializable {
	private static final long serialVersionUID = -5580009902046784284L;
	String _ID;
	long _infoTime;
	private String fromServer;

	public MAMMInfoFather() {
		_infoTime = System.currentTimeMillis();

		String fullName = this.getClass().getName();
		// With no underscore in the class name, the _ID stays null; with Info_MAMM1001 it becomes
		// MAMM1001.
		if (fullName.indexOf("_") >= 0) {
			this.set_ID(fullName.substring(fullName.lastIndexOf("_") + 1));
		}
	}

	/**
	 * Takes the _ID as given instead of deriving it from the class name.
	 */
	public MAMMInfoFather(String _ID) {
		_infoTime = System.currentTimeMillis();
		this.set_ID(_ID);
	}

	public String get_ID() {
		return _ID;
	}

	private void set_ID(String info_ID) {
		_ID = info_ID;
	}

	public long get_infoTime() {
		return _infoTime;
	}

	public String getFromServer() {
		return fromServer;
	}

	public void setFromServer(String fromServer) {
		this.fromServer = fromServer;
	}
}
