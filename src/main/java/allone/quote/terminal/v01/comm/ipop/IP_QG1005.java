/*
 * Request carrying a condition string with an int conditionType, an int roleType and a
 * needDescription flag. No value ranges are defined here, and roleType also appears in
 * QT_DealerOperateLog and IP_QG1038.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1005 extends IPFather4QT
{
	private static final long serialVersionUID = -1833385537452572459L;

	private String condition;
	private int conditionType;
	private int roleType;
	/**
	 * Unset, the two ints go out as 0 and the flag as false, not as missing values.
	 */
	private boolean needDescription;

	public String getCondition()
	{
		return condition;
	}

	public void setCondition(String condition)
	{
		this.condition = condition;
	}

	public int getConditionType()
	{
		return conditionType;
	}

	public void setConditionType(int conditionType)
	{
		this.conditionType = conditionType;
	}

	public int getRoleType()
	{
		return roleType;
	}

	public void setRoleType(int roleType)
	{
		this.roleType = roleType;
	}

	public boolean isNeedDescription()
	{
		return needDescription;
	}

	public void setNeedDescription(boolean needDescription)
	{
		this.needDescription = needDescription;
	}
}
