/*
 * The int type field chooses between the two message kinds, MSTType_SignUpOff and MSTType_DW, and
 * strMessage carries the text. The sys* fields name the account, market and user type involved.
 * Only setSysAccountAndType also routes the message through the inherited account and type.
 */
package jedi.v7.bankserver.comm.infor.dealer;

/**
 * BankServ 接收 停机维护和保留信息 和 响应 账户代存代取的请求
 * 
 */
public class INFO_BankServ1010 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -473258076862517131L;
	public static final int MSTType_SignUpOff = 1;
	public static final int MSTType_DW = 2;// 代存代取
	private String strMessage;
	/**
	 * The only constructor overwrites this default, so every instance ends up with the type passed
	 * to it.
	 */
	private int type = MSTType_SignUpOff;
	private long sysAccount;
	private int sysMarketId;
	private int sysUserType;

	public INFO_BankServ1010(int type)
	{
		super();
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getStrMessage()
	{
		return strMessage;
	}

	public void setStrMessage(String strMessage)
	{
		this.strMessage = strMessage;
	}

	public long getSysAccount()
	{
		return sysAccount;
	}

	public void setSysAccountAndType(long sysAccount, int sysUserType)
	{
		this.sysAccount = sysAccount;
		this.sysUserType = sysUserType;

		// Sets the local copies and the inherited account and type together, so both stay in step.
		setAccountAndType(sysAccount, sysUserType);
	}

	public int getSysMarketId()
	{
		return sysMarketId;
	}

	public void setSysMarketId(int sysMarketId)
	{
		// Stored only here; the market id is not passed to the parent.
		this.sysMarketId = sysMarketId;
	}

	public int getSysUserType()
	{
		return sysUserType;
	}

	public void setSysUserType(int sysUserTYpe)
	{
		// Changes only the local field; the inherited user type set by setSysAccountAndType keeps
		// its old value.
		this.sysUserType = sysUserTYpe;
	}

}
