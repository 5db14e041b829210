/*
 * Built from an IPFather4Dealer passed to OPFather4Dealer, it carries two Date values and an int
 * state, all set after construction.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

import java.util.Date;

public class OP_DealerServ3404 extends OPFather4Dealer
{
	private static final long serialVersionUID = -3872985620295864273L;

	/**
	 * java.util.Date is mutable and both Date fields are stored by reference, so a caller changing
	 * its Date afterwards also changes what the getters return.
	 */
	private Date expiredTime;
	private Date requestTime;
	/**
	 * Defaults to 0 until setState is called.
	 */
	private int state;

	public OP_DealerServ3404(IPFather4Dealer ip)
	{
		super(ip);
	}

	public Date getExpiredTime()
	{
		return expiredTime;
	}

	public void setExpiredTime(Date expiredTime)
	{
		this.expiredTime = expiredTime;
	}

	public Date getRequestTime()
	{
		return requestTime;
	}

	public void setRequestTime(Date requestTime)
	{
		this.requestTime = requestTime;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}
}
