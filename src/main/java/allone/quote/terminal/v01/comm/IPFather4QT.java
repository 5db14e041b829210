/*
 * Common part of every QT request: sender and receiver names, the dealer's name, password and
 * address, and two ids fixed at construction. Subclasses add only payload fields.
 */
package allone.quote.terminal.v01.comm;

import java.io.Serializable;
import java.util.UUID;

/**
 * Base of the QT request packets. The _ID is the class name after its last underscore
 * (IP_QG7901 gives QG7901); each request gets a random _HashID.
 */
public class IPFather4QT implements Serializable
{
	private static final long serialVersionUID = -3197612004721395841L;

	/**
	 * Each instance gets a new UUID; deserialization reads the field from the stream instead of
	 * running this initializer, so the receiver keeps the sender's id.
	 */
	private String _HashID = UUID.randomUUID().toString();
	private String _ID;
	private String _fromServer;
	private String _toServer;
	private long _CreateTime = System.currentTimeMillis();
	private String dealerName;
	private String password;
	private String ipAddress;

	public IPFather4QT()
	{
		String className = getClass().getName();
		// getName includes the package, but the class part comes last, so its own underscore is
		// the one found. With no underscore at all, _ID stays null until set_ID is called.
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

	public String getDealerName()
	{
		return dealerName;
	}

	public void setDealerName(String dealerName)
	{
		this.dealerName = dealerName;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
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
