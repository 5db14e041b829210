/*
 * Request carrying a user name and a code. OP_CQTS1001 is built from it.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

public class IP_CQTS1001 extends CQTSIPFather
{
	private static final long serialVersionUID = -5490583109544757200L;
	private String UserName;
	private String code;

	public String getUserName()
	{
		return UserName;
	}

	public void setUserName(String userName)
	{
		UserName = userName;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

}
