/*
 * Built from an IPFather4QT, it carries three independent values set after construction: an int
 * checktype, a QT_Dealer, and an int loginPassNeedChange.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3027 extends OPFather4QT
{
	private static final long serialVersionUID = -7874193584846009324L;

	/**
	 * Both int fields default to 0, so an unset value cannot be told apart from an explicit 0.
	 */
	private int checktype;
	/**
	 * Stays null unless setDealer is called.
	 */
	private QT_Dealer dealer;
	private int loginPassNeedChange;

	public OP_QG3027(IPFather4QT ip)
	{
		super(ip);
	}

	public int getChecktype()
	{
		return checktype;
	}

	public void setChecktype(int checktype)
	{
		this.checktype = checktype;
	}

	public QT_Dealer getDealer()
	{
		return dealer;
	}

	public void setDealer(QT_Dealer dealer)
	{
		this.dealer = dealer;
	}

	public int getLoginPassNeedChange()
	{
		return loginPassNeedChange;
	}

	public void setLoginPassNeedChange(int loginPassNeedChange)
	{
		this.loginPassNeedChange = loginPassNeedChange;
	}
}
