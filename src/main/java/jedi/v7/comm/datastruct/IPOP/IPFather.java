package jedi.v7.comm.datastruct.IPOP;

import java.io.Serializable;
import java.util.UUID;

/**
 * Base of every request (input packet) of the trade protocol. The reply is an OPFather built from it.
 */
public class IPFather implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Each request gets a new random _HashID, by which its reply is matched.
	 */
	private String _HashID = UUID.randomUUID().toString();
	private String _ID;
	private long _CreateTime = System.currentTimeMillis();

	/**
	 * _ID is the class name after its last underscore, e.g. IP_TRADESERV5002 gives TRADESERV5002;
	 * names without an underscore leave _ID null.
	 */
	public IPFather() {
		String name = getClass().getName();
		if (name.indexOf("_") >= 0) {
			set_ID(name.substring(name.lastIndexOf("_") + 1));
		}
	}

	public String get_ID() {
		return _ID;
	}

	public void set_ID(String id) {
		_ID = id;
	}

	public String get_HashID() {
		return _HashID;
	}

	public long get_CreateTime() {
		return _CreateTime;
	}
}
