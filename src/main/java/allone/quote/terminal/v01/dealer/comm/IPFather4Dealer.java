package allone.quote.terminal.v01.dealer.comm;

import allone.quote.terminal.v01.comm.IPFather4QT;

/**
 * Base of the dealer-station requests (IP_DealerServ*); the dealer name and IP address are filled
 * in by the server connection.
 */
public class IPFather4Dealer extends IPFather4QT
{
	private static final long serialVersionUID = 4630125741780255102L;

	private int functionId;
	private int functionLevel;

	public int getFunctionId()
	{
		return functionId;
	}

	public void setFunctionId(int functionId)
	{
		this.functionId = functionId;
	}

	public int getFunctionLevel()
	{
		return functionLevel;
	}

	public void setFunctionLevel(int functionLevel)
	{
		this.functionLevel = functionLevel;
	}
}
