/*
 * Shared string and int constants for the login and registration code: request parameter keys
 * prefixed Key_, action names, JSON field names and result values. Interface fields are implicitly
 * static and final, so callers read them without creating any instance.
 */
package allone.ex01.client.frame.login;

public interface LoginConstants {
	public static final String aeidKey = "Key_Aeid";
	public static final String passwordKey = "Key_Password";
	public static final String phoneKey = "Key_Phone";
	public static final String phoneCodeKey = "Key_PhoneCode";
	public static final String emailKey = "Key_Email";
	public static final String realNameKey = "Key_RealName";
	public static final String cityKey = "Key_City";
	public static final String investExperienceKey = "Key_InvestExperence";
	public static final String countryKey = "Key_Country";
	public static final String addressKey = "Key_Address";
	public static final String liveContactId1Key = "Key_LiveContactID1";
	public static final String liveContactId2Key = "Key_LiveContactID2";
	public static final String validCodeKey = "Key_ValidCode";
	public static final String groupKey = "Key_group";
	/**
	 * This key is all uppercase, unlike the other Key_ names, so any lookup must match its exact
	 * case.
	 */
	public static final String requestTypeKey = "KEY_REQUESTTYPE";
	public static final String validCodeValue = "ValidCode";
	public static final String checkAeidAction = "CheckAeid";
	public static final String clientRegAction = "ClientReg";
	public static final String notifyAction = "notify";
	public static final String succeedValue = "succeed";
	public static final String errCodeKey = "errcode";

	public static final int valueOne = 1;
	public static final int valueTwo = 2;
	public static final int valueThree = 3;
	/**
	 * Lowercase JSON field names, kept apart from the Key_ parameter keys above.
	 */
	public static final String aeidJsonKey = "aeid";
	public static final String pwdJsonKey = "pwd";
	public static final String phoneJsonKey = "phone";
	public static final String validCodeErrorValue = "ValidCodeError";
	public static final String unknownErrorValue = "UnknownError";
	public static final String tooFrequentlyValue = "TooFrequently";
	public static final String regFailedValue = "RegFailed";
	public static final String aeidNotAvailableValue = "AeidNotAvilable";
	/**
	 * The only result value here that carries an ERR_ prefix.
	 */
	public static final String netErrorValue = "ERR_NetErr";
	public static final String normalValue = "normal";
	public static final String phoneMsgKey = "phoneMsg";

	public static final String regTypeKey = "Key_Reg_Type";
}
