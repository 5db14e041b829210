/*
 * Wraps another terminal message, held in info, with routing data: a sendAll flag and a set of
 * dealers, all plain fields set and read through accessors.
 */
package allone.quote.terminal.v01.dealer.comm;

import allone.quote.terminal.v01.comm.InforFather4QT;

import java.util.HashSet;

public class InforFather4Dealer extends InforFather4QT
{

	private static final long serialVersionUID = -674189886903252294L;
	
	private boolean sendAll;
	/**
	 * Raw set, null until setDealers is called.
	 */
	private HashSet dealers;
	private InforFather4QT info;
	
	
	public InforFather4QT getInfo()
	{
		return info;
	}
	public void setInfo(InforFather4QT info)
	{
		this.info = info;
	}
	public boolean isSendAll()
	{
		return sendAll;
	}
	public void setSendAll(boolean sendAll)
	{
		this.sendAll = sendAll;
	}
	public HashSet getDealers()
	{
		return dealers;
	}
	public void setDealers(HashSet dealers)
	{
		this.dealers = dealers;
	}
	
	
}
