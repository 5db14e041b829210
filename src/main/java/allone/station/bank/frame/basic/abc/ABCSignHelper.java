/*
 * Builds the strings for ABC online-banking signing and runs the signature. Each build*Request
 * method concatenates "[[Key]]value" pairs into the text that signMessage signs. Each matching
 * build*ConfirmHtml method renders the same details as HTML for the confirmation dialog that the
 * panels show first. The sign-up and sign-off requests differ only in their FunctionID value, and
 * the deposit request carries the amount and the order number. signMessage calls ABCNetSign to
 * sign and to read the signer DN, and releases ABCNetSign in a finally block.
 */
package allone.station.bank.frame.basic.abc;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.util.format.BC_TimeUtil;

import java.text.DecimalFormat;
import java.util.Date;

import jedi.v7.P1.client.frame.bank.banknew.abc.sign.ABCNetSign;

import unnamed.BankConstants;

/**
 * 构建农行网银签名所需要的数据。
 * 
 *
 */
public class ABCSignHelper {

	/**
	 * 签名动作。
	 * 
	 * 
	 * @param signTxt
	 * @param tip
	 * @return
	 * @throws ABC_SignFailException
	 * @throws ABC_SignInitFailException
	 */
	public static SignResult signMessage(String signTxt, String tip) throws ABC_SignFailException, ABC_SignInitFailException {
		// These empty defaults are overwritten only if both ABCNetSign calls return; if one
		// throws, the exception leaves this method after destroy runs.
		String signInfo = "";
		String userDn = "";
		try {
			signInfo = ABCNetSign.signData(signTxt, tip);
			userDn = ABCNetSign.querySignerDN();
		} finally {
			// Runs whether signing succeeds or throws, so the signing component is released after
			// every attempt.
			ABCNetSign.destroy();
		}
		// Passes the part of the signer DN picked out by extractSignValue, not the whole DN.
		return new SignResult(signInfo, extractSignValue(userDn));
	}

	// 取 "=" 与 "." 之间的部分。
	private static String extractSignValue(String userDn) {
		// A null or empty DN gives null, which ABCSignOffPanel treats as missing and then asks the
		// user for.
		if (null == userDn || userDn.isEmpty()) {
			return null;
		}
		// indexOf returns -1 when there is no "=", so start becomes 0; for example, "CN=abc.def"
		// gives start 3 and end 6, so the result is "abc".
		int start = userDn.indexOf("=") + 1;
		int end = userDn.indexOf(".");
		return userDn.substring(start, end);
	}

	/**
	 * Builds the signed text for binding. For example, merchantNo "M1", trxNo "7" and trxPrefix
	 * "P" give "[[MerchantID]]M1[[MerchantTrxNo]]P7[[FunctionID]]0000", followed by the merchant
	 * name, customer name and time fields in this fixed order.
	 */
	public static String buildSignUpRequest(String merchantNo, String trxNo, String merchantName, String accountName, Date date, String trxPrefix) {
		StringBuilder requestString = new StringBuilder();
		requestString.append("[[MerchantID]]").append(merchantNo);
		requestString.append("[[MerchantTrxNo]]").append(trxPrefix + trxNo);
		requestString.append("[[FunctionID]]").append("0000");
		requestString.append("[[MerchantName]]").append(merchantName);
		requestString.append("[[CustName]]").append(accountName);
		requestString.append("[[_time]]").append(BC_TimeUtil.formatTime(date));
		return requestString.toString();
	}

	/**
	 * Builds the confirmation HTML for binding. Each line is a label constant plus a value,
	 * separated by "<p><p>"; unlike the request, it shows trxNo without the prefix.
	 */
	public static String buildSignUpConfirmHtml(String merchantNo, String trxNo, String merchantName, String accountName, Date date) {
		StringBuilder tipHtml = new StringBuilder();
		tipHtml.append("<html><body>");
		tipHtml.append(BankClientLang.LANG1076 + "<p><p>");
		tipHtml.append(BankConstants.LABEL_1085).append(BankClientLang.LANG1077 + "<p><p>");
		tipHtml.append(BankConstants.LABEL_1084).append(trxNo).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1082).append(merchantNo).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1083).append(merchantName).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1086).append(accountName).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1090).append(BC_TimeUtil.formatTime(date)).append("<p><p>");

		tipHtml.append("</body></html>");
		return tipHtml.toString();
	}

	/**
	 * Uses the same layout as buildSignUpRequest; only the FunctionID value "0001" differs, so the
	 * signed text tells the two operations apart.
	 */
	public static String buildSignOffRequest(String merchantNo, String trxNo, String merchantName, String accountName, Date date, String trxPrefix) {
		StringBuilder requestString = new StringBuilder();
		requestString.append("[[MerchantID]]").append(merchantNo);
		requestString.append("[[MerchantTrxNo]]").append(trxPrefix + trxNo);
		requestString.append("[[FunctionID]]").append("0001");
		requestString.append("[[MerchantName]]").append(merchantName);
		requestString.append("[[CustName]]").append(accountName);
		requestString.append("[[_time]]").append(BC_TimeUtil.formatTime(date));
		return requestString.toString();
	}

	/**
	 * Mirrors buildSignUpConfirmHtml, with the sign-off texts and a different time label.
	 */
	public static String buildSignOffConfirmHtml(String merchantNo, String trxNo, String merchantName, String accountName, Date date) {
		StringBuilder tipHtml = new StringBuilder();
		tipHtml.append("<html><body>");
		tipHtml.append(BankClientLang.LANG1078 + "<p><p>");
		tipHtml.append(BankConstants.LABEL_1085).append(BankClientLang.LANG1079 + "<p><p>");
		tipHtml.append(BankConstants.LABEL_1084).append(trxNo).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1082).append(merchantNo).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1083).append(merchantName).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1086).append(accountName).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1091).append(BC_TimeUtil.formatTime(date)).append("<p><p>");

		tipHtml.append("</body></html>");
		return tipHtml.toString();
	}

	/**
	 * Both the trade number and the query id get trxPrefix. For example, trxNo "9", queryId "42",
	 * prefix "P" and amount 12.5 yield
	 * "[[MerchantTrxNo]]P9[[FunctionID]]0026[[PayAmount]]12.50[[OrderNo]]P42[[_time]]", followed
	 * by the formatted time.
	 */
	public static String buildDepositRequest(String trxNo, double amount, String queryId, Date date, String trxPrefix) {
		StringBuilder requestString = new StringBuilder();
		requestString.append("[[MerchantTrxNo]]").append(trxPrefix + trxNo);
		requestString.append("[[FunctionID]]").append("0026");
		requestString.append("[[PayAmount]]").append(formatAmount(amount));
		requestString.append("[[OrderNo]]").append(trxPrefix + queryId);
		requestString.append("[[_time]]").append(BC_TimeUtil.formatTime(date));
		return requestString.toString();
	}

	/**
	 * Uses the same amount format as the signed text, so the tip shows the amount exactly as it is
	 * signed; the trade number and query id appear without the prefix.
	 */
	public static String buildDepositConfirmHtml(String trxNo, double amount, String queryId, Date date) {
		StringBuilder tipHtml = new StringBuilder();
		tipHtml.append("<html><body>");
		tipHtml.append(BankClientLang.LANG1080 + "<p><p>");
		tipHtml.append(BankConstants.LABEL_1085).append(BankClientLang.LANG1081 + "<p><p>");
		tipHtml.append(BankConstants.LABEL_1084).append(trxNo).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1087).append(formatAmount(amount)).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1089).append(queryId).append("<p><p>");
		tipHtml.append(BankConstants.LABEL_1092).append(BC_TimeUtil.formatTime(date)).append("<p><p>");

		tipHtml.append("</body></html>");
		return tipHtml.toString();
	}

	/**
	 * Always gives two decimals: 12.5 becomes "12.50", 3 becomes "3.00", and 0.126 rounds to
	 * "0.13". A new formatter is created on each call, so no DecimalFormat, which is not
	 * thread-safe, is shared between threads.
	 */
	public static String formatAmount(double amount) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		return decimalFormat.format(amount);
	}

}
