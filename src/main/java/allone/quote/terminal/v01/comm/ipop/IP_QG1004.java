/*
 * Request naming a single role through roleName, a field also held by QT_DealerRole and QT_Dealer;
 * _ID is QG1004.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1004 extends IPFather4QT
{
	private static final long serialVersionUID = -2048336919106752374L;

	private String roleName;

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}
}
