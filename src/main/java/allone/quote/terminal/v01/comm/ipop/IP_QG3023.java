/*
 * Request naming two roles, roleName and replaceRoleName, both as plain strings; nothing here
 * checks that they differ or that either one is set.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3023 extends IPFather4QT
{
	private static final long serialVersionUID = 7580343180081395643L;

	private String replaceRoleName;
	private String roleName;

	public String getReplaceRoleName()
	{
		return replaceRoleName;
	}

	public void setReplaceRoleName(String replaceRoleName)
	{
		this.replaceRoleName = replaceRoleName;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}
}
