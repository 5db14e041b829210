/*
 * Row describing one named period from beginTime to endTime, with two int settings, autoHis and
 * autoRate, and a description. It only carries values: nothing here checks that beginTime comes
 * before endTime, that either is set, or what values the ints may take.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

import java.util.Date;

public class QT_ClosedDate extends BasicDBData4QT
{
	private static final long serialVersionUID = -8691555087222553695L;

	private int autoHis;
	private int autoRate;
	/**
	 * Both Date fields are held by reference, so changing a passed Date later changes the row.
	 */
	private Date beginTime;
	private String description;
	private Date endTime;
	private String name;

	public int getAutoHis()
	{
		return autoHis;
	}

	public void setAutoHis(int autoHis)
	{
		this.autoHis = autoHis;
	}

	public int getAutoRate()
	{
		return autoRate;
	}

	public void setAutoRate(int autoRate)
	{
		this.autoRate = autoRate;
	}

	public Date getBeginTime()
	{
		return beginTime;
	}

	public void setBeginTime(Date beginTime)
	{
		this.beginTime = beginTime;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
