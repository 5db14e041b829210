/*
 * String IDs under which ActionManager registers and looks up the client's actions. Each value
 * equals its constant's name without the ActionID_ prefix. Each _Toolbar ID names a separate
 * toolbar copy of the menu action with the same stem, built with its name blanked.
 */
package allone.ex01.client.util;

import java.io.Serializable;

/**
 * ActionManager and ActionWrapper implement this interface so they can use these IDs without
 * qualification.
 */
public abstract interface ActionConstant extends Serializable {
	public static final String ActionID_LeaveWord = "LeaveWord";
	public static final String ActionID_LeaveWord_Toolbar = "LeaveWord_Toolbar";
	public static final String ActionID_HandBook = "HandBook";
	public static final String ActionID_HandBook_Toolbar = "HandBook_Toolbar";
	
	public static final String ActionID_AboutClient = "AboutClient";
	public static final String ActionID_AboutClient_Toolbar = "AboutClient_Toolbar";
	
	public static final String ActionID_Withdraw = "Withdraw";
	public static final String ActionID_DefaultLayout = "DefaultLayout";
	public static final String ActionID_PriceWarning = "PriceWarning";
	public static final String ActionID_CMDTrade = "CMDTrade";
	public static final String ActionID_MKTTrade = "MKTTrade";
	public static final String ActionID_UserSetting = "UserSetting";
	/**
	 * The four AccSummary IDs pick the day, week, month and user-defined periods of the same
	 * account summary report.
	 */
	public static final String ActionID_ShowReport_AccSummary_Day = "ShowReport_AccSummary_Day";
	public static final String ActionID_ShowReport_AccSummary_Week = "ShowReport_AccSummary_Week";
	public static final String ActionID_ShowReport_AccSummary_Month = "ShowReport_AccSummary_Month";
	public static final String ActionID_ShowReport_AccSummary_UserDefined = "ShowReport_AccSummary_UserDefined";
	public static final String ActionID_ShowReport_FundAccSummary = "ShowReport_FundAccSummary";
	public static final String ActionID_ShowReport_FundAccStream = "ShowReport_FundAccStream";
	public static final String ActionID_Logout = "Logout";
}
