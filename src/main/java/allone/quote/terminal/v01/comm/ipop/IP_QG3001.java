/*
 * Request carrying an oldPassword and a newPassword as plain strings, next to the password field
 * every IPFather4QT request already has; nothing here compares them.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3001 extends IPFather4QT
{
	private static final long serialVersionUID = 1582619838311637396L;

	private String newPassword;
	private String oldPassword;

	public String getNewPassword()
	{
		return newPassword;
	}

	public void setNewPassword(String newPassword)
	{
		this.newPassword = newPassword;
	}

	public String getOldPassword()
	{
		return oldPassword;
	}

	public void setOldPassword(String oldPassword)
	{
		this.oldPassword = oldPassword;
	}
}
