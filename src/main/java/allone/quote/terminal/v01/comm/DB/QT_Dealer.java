/*
 * Row for one dealer account: names, role, allowed addresses, login and pause times, and a
 * creator. It travels whole inside requests such as IP_QG3024 and IP_QG3025. The login password is
 * not a field here; QT_DealerPassword holds it next to a dealerName.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

import java.util.Date;

public class QT_Dealer extends BasicDBData4QT
{
	private static final long serialVersionUID = 2809094082696983501L;

	private String creator;
	/**
	 * The same dealerName field appears in QT_DealerPassword, QT_DealerOperateLog and every
	 * IPFather4QT request; here it sits beside a separate name field.
	 */
	private String dealerName;
	private String description;
	/**
	 * ipFixed is an int and ipList a single String; nothing here parses the list or ties it to the
	 * flag.
	 */
	private int ipFixed;
	private String ipList;
	private Date lastLoginTime;
	private String name;
	private Date pauseTime;
	private String roleName;
	private String sid;
	private Date ttime;

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	public String getDealerName()
	{
		return dealerName;
	}

	public void setDealerName(String dealerName)
	{
		this.dealerName = dealerName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public int getIpFixed()
	{
		return ipFixed;
	}

	public void setIpFixed(int ipFixed)
	{
		this.ipFixed = ipFixed;
	}

	public String getIpList()
	{
		return ipList;
	}

	public void setIpList(String ipList)
	{
		this.ipList = ipList;
	}

	public Date getLastLoginTime()
	{
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime)
	{
		this.lastLoginTime = lastLoginTime;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Date getPauseTime()
	{
		return pauseTime;
	}

	public void setPauseTime(Date pauseTime)
	{
		this.pauseTime = pauseTime;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public String getSid()
	{
		return sid;
	}

	public void setSid(String sid)
	{
		this.sid = sid;
	}

	public Date getTtime()
	{
		return ttime;
	}

	public void setTtime(Date ttime)
	{
		this.ttime = ttime;
	}
}
