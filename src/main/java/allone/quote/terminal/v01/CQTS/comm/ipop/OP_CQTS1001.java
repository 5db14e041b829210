/*
 * Reply holding an integer result code.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

public class OP_CQTS1001 extends CQTSOPFather
{
	private static final long serialVersionUID = 3529826798037017648L;
	public static final int RESULT_SUCCEED = 0;
	public static final int RESULT_FAILED = -1;
	/**
	 * Defaults to 0, which equals RESULT_SUCCEED, so a reply whose result was never set reads as
	 * success.
	 */
	int result;

	public OP_CQTS1001(IP_CQTS1001 ipCQTS1001)
	{
		super(ipCQTS1001);
	}

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
	}
}
