package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;
import java.util.Map;

/**
 * Result of a reconciliation run: the account statements (AccountSettlement lists) keyed by market id.
 */
public class RecoResultNode implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Map accStmtGroup;

	public Map getAccStmtGroup()
	{
		return accStmtGroup;
	}

	public void setAccStmtGroup(Map accStmtGroup)
	{
		this.accStmtGroup = accStmtGroup;
	}
}
