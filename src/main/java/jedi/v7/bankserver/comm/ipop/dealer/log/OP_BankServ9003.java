/*
 * Reply for the 9003 log operation, carrying a raw list of log records.
 */
package jedi.v7.bankserver.comm.ipop.dealer.log;

import java.util.ArrayList;
import java.util.List;

public class OP_BankServ9003 extends BankServerLogOPFather
{
	private static final long serialVersionUID = 4652792593222580919L;

	/**
	 * Starts as an empty list, so getLogDataList returns null only after setLogDataList is passed
	 * null.
	 */
	private List logDataList = new ArrayList(0);
	
	/**
	 * 9003 OP 
	 * @param father
	 */
	public OP_BankServ9003(IP_BankServ9003 father)
	{
		super(father);
	}
	
	public List getLogDataList()
	{
		return logDataList;
	}

	public void setLogDataList(List logDataList)
	{
		this.logDataList = logDataList;
	}

}
