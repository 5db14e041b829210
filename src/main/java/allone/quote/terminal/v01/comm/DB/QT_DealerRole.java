/*
 * Row for one role: its roleName, a description, and two strings, functions and chkFunctions,
 * whose format is neither parsed nor checked here. IP_QG3021 and IP_QG3022 each carry one whole
 * row, while IP_QG3023 refers to roles by name only.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

public class QT_DealerRole extends BasicDBData4QT
{
	private static final long serialVersionUID = -2979391074306266878L;

	private String chkFunctions;
	private String description;
	private String functions;
	private String roleName;

	public String getChkFunctions()
	{
		return chkFunctions;
	}

	public void setChkFunctions(String chkFunctions)
	{
		this.chkFunctions = chkFunctions;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getFunctions()
	{
		return functions;
	}

	public void setFunctions(String functions)
	{
		this.functions = functions;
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
