/*
 * Shared constants for the bank client: integer mode, kind, level, part and step codes, boolean
 * flags, keys read from a bank's metadata map, bracketed tokens, localized label strings and
 * string result codes.
 */
package unnamed;

import allone.station.bank.config.BankClientLang;

public interface BankConstants {

	/**
	 * The MODE, KIND, LEVEL, PART and STEP groups are plain int values that reuse the same
	 * numbers, so a value alone does not tell which group it came from.
	 */
	public final static int MODE_NONE = 0;

	public final static int MODE_ONE = 1;

	public final static int MODE_TWO = 2;

	public final static int MODE_THREE = 3;

	public final static int KIND_ONE = 1;

	public final static int KIND_TWO = 2;

	public final static int KIND_THREE = 3;

	public final static int KIND_FOUR = 4;

	public final static int KIND_FIVE = 5;

	public final static int LEVEL_ZERO = 0;

	public final static int LEVEL_ONE = 1;

	public final static int PART_ZERO = 0;

	public final static int PART_ONE = 1;

	public final static int PART_TWO = 2;

	public final static int PART_THREE = 3;

	public final static boolean FLAG_TRUE = true;

	public final static boolean FLAG_FALSE = false;

	public final static int STEP_ZERO = 0;

	public final static int STEP_ONE = 1;

	public final static int STEP_TWO = 2;
	
	
	/**
	 * Keys looked up in a bank's other-info metadata map by BankSession.getSignupSettings, whose
	 * values are read as strings such as true or false.
	 */
	public final static String KEY_ALLOW_CLIENT_SIGNUP="allowClientSignup";
	
	public final static String KEY_SHOW_SIGNUP_URL="showSignupURL";
	
	public final static String KEY_BANK_SIGNUP_URL="bankSignupURL";
	
	public final static String KEY_HIDE_SIGNUP_ITEM="hideSignupItem";
	
	public final static String KEY_ALLOW_CLIENT_MODIFY="allowClientModify";

	/**
	 * Each token is an exact string including the double square brackets, so any change in case or
	 * spacing makes it a different string.
	 */
	public final static String TAG_MERCHANT_ID = "[[MerchantID]]";
	public final static String TAG_MERCHANT_NAME = "[[MerchantName]]";
	public final static String TAG_MERCHANT_TRX_NO = "[[MerchantTrxNo]]";
	public final static String TAG_FUNCTION_ID = "[[FunctionID]]";
	public final static String TAG_CUST_NAME = "[[CustName]]";
	public final static String TAG_PAY_AMOUNT = "[[PayAmount]]";
	public final static String TAG_FEE = "[[Fee]]";
	public final static String TAG_ORDER_NO = "[[OrderNo]]";
	public final static String TAG_TIME = "[[_time]]";
	
	/**
	 * Aliases for BankClientLang entries; the numbers follow that class's own names.
	 */
	public final static String LABEL_1082 = BankClientLang.LANG1082;
	public final static String LABEL_1083 = BankClientLang.LANG1083;
	public final static String LABEL_1084 = BankClientLang.LANG1084;
	public final static String LABEL_1085 = BankClientLang.LANG1085;
	public final static String LABEL_1086 = BankClientLang.LANG1086;
	public final static String LABEL_1087 = BankClientLang.LANG1087;
	public final static String LABEL_1088 = BankClientLang.LANG1088;
	public final static String LABEL_1089 = BankClientLang.LANG1089;
	public final static String LABEL_1090 = BankClientLang.LANG1090;
	public final static String LABEL_1091 = BankClientLang.LANG1091;
	public final static String LABEL_1092 = BankClientLang.LANG1092;
	
	/**
	 * Result codes are four-character strings, so compare them with equals; leading zeros are part
	 * of the value.
	 */
	public final static String RESULT_OK = "0000";
	public final static String RESULT_FAILED = "0001";
	public final static String RESULT_VERIFY_FAILED = "0026";
	
	public final static String LABEL_1077 = BankClientLang.LANG1077;
	public final static String LABEL_1079 = BankClientLang.LANG1079;
	public final static String LABEL_1081 = BankClientLang.LANG1081;
	
	/**
	 * Keys of a bank's other-info map read by BankSession.getMerchantInfo; FLAG_YES and FLAG_NO
	 * are string values, not booleans.
	 */
	public final static String KEY_MERCHANT_ID = "MERCHANTID";
	public final static String KEY_MERCHANT_NAME = "MERCHANTNAME";
	public final static String KEY_MERCHANT_CODE = "MERCHANTCODE";
	public final static String KEY_TYPE = "TYPE";
	public final static String FLAG_YES = "1";
	public final static String FLAG_NO = "0";
	public final static String KEY_VERIFY_URL = "VerifyURL";
	
	/**
	 * Keys read by BankSession.getHomepageInfo for the homepage hint flag and the homepage
	 * address.
	 */
	public final static String KEY_SHOW_BANK_HOMEPAGE_HINT = "showBankHomepageHint";
	public final static String KEY_BANK_HOMEPAGE = "bankHomepage";
	public final static String KEY_URL = "url";
	
	/**
	 * Single-letter gender codes held as strings.
	 */
	public final static String GENDER_MALE = "M";
	public final static String GENDER_FEMALE = "F";

}
