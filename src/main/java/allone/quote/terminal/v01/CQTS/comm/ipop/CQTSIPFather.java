/*
 * Base for request messages. Each instance gets a random UUID and a creation timestamp when it is
 * built. Its _ID is taken from the runtime class name: the text after the last underscore, so
 * IP_CQTS1012 gets "CQTS1012". The server, description and IP fields are plain values set by
 * callers.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

import java.io.Serializable;
import java.util.UUID;

public class CQTSIPFather implements Serializable
{
	private static final long serialVersionUID = 7821538638331317199L;
	/**
	 * Unique per instance, and there is no setter for it.
	 */
	private String _HashID = UUID.randomUUID().toString();
	private String _ID;
	private String _fromServer;
	private String _toServer;
	private long _CreateTime = System.currentTimeMillis();
	private String _description;
	private String ipAddress;

	/**
	 * A class name with no underscore leaves _ID null. getClass() gives the concrete subclass, not
	 * this base type.
	 */
	public CQTSIPFather()
	{
		String className = getClass().getName();
		if (className.indexOf("_") >= 0)
			set_ID(className.substring(className.lastIndexOf("_") + 1));
	}

	public String get_ID()
	{
		return _ID;
	}

	public void set_ID(String id)
	{
		_ID = id;
	}

	public String get_HashID()
	{
		return _HashID;
	}

	public long get_CreateTime()
	{
		return _CreateTime;
	}

	/**
	 * Returns an empty string. None of the IP_ classes here override it.
	 */
	public String toXmlString()
	{
		return "";
	}

	public String get_fromServer()
	{
		return _fromServer;
	}

	public void set_fromServer(String fromServer)
	{
		_fromServer = fromServer;
	}

	public String get_toServer()
	{
		return _toServer;
	}

	public void set_toServer(String toServer)
	{
		_toServer = toServer;
	}

	public String get_description()
	{
		return _description;
	}

	public void set_description(String description)
	{
		_description = description;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}
}
