/*
 * Plain data holder for one trading group's settings, with a getter and setter per field and no
 * checks or derived values; every setter stores whatever it receives.
 */
package jedi.v7.comm.datastruct.DB;

public class GroupConfig extends BasicDBData {
    private static final long serialVersionUID = -8177047388990444576L;
	/**
	 * These fields have package access, so other classes in this package can read and write them
	 * without going through the accessors.
	 */
	String groupName;
	/**
	 * The tradeable state is kept as an int rather than a boolean, and its accessors pass it
	 * through unchanged.
	 */
	int isTradeable;
	String description;
	
	///代理商的域
	String domainName;
	
	/*风控 策略的Id  */
	String tradeCtrlStrategyId;
	
	/*2号保证金 所占1号账户的百分比	  */
	double margin2Partion;
	/*是否浮点读取 2号保证金策略 */
	int isFloatMargin2;
	/*2号保证金的倍数 	  */
	double margin2Times;
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public int getIsTradeable() {
		return isTradeable;
	}
	public void setIsTradeable(int isTradeable) {
		this.isTradeable = isTradeable;
	}
	
	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getTradeCtrlStrategyId() {
		return tradeCtrlStrategyId;
	}

	public void setTradeCtrlStrategyId(String tradeCtrlStrategyId) {
		this.tradeCtrlStrategyId = tradeCtrlStrategyId;
	}

	public double getMargin2Partion() {
		return margin2Partion;
	}

	public void setMargin2Partion(double margin2Partion) {
		this.margin2Partion = margin2Partion;
	}

	public int getIsFloatMargin2() {
		return isFloatMargin2;
	}

	public void setIsFloatMargin2(int isFloatMargin2) {
		this.isFloatMargin2 = isFloatMargin2;
	}

	public double getMargin2Times() {
		return margin2Times;
	}

	public void setMargin2Times(double margin2Times) {
		this.margin2Times = margin2Times;
	}
}
