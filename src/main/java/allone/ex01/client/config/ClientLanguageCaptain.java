/*
 * Loads the client's language key/value resource and serves text from it. changeLanguage picks a
 * Locale for the language ID, makes it the default locale, and loads config/lang/lang for that
 * locale (or a named debug file). It then copies every key whose name matches a public static
 * field of Lang into that field, and asks the login frame and RegisterDialog to refresh their
 * text. kvr is static state shared by all the text getters; until a load succeeds it is null, and
 * those getters return an empty string or null. The error-label getters build a key from a prefix
 * plus the code and fall back to default entries.
 */
package allone.ex01.client.config;

import allone.ex01.client.util.DecimalUtil;
import allone.util.resource.KeyValueResource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JOptionPane;

import unnamed.LoginActionSource;

/**
 * 加载并管理 ALLONE客户端的语言信息
 *
 */
public class ClientLanguageCaptain implements LoginActionSource{
	public static final String langFileName = "lang";
	
	public static final String instrumentLangFileName = "instrument";

	/**
	 * Each prefix is joined directly to the code, e.g. getLoginErrorCodeLabel(5) looks up
	 * ErrorCode_Login_Result_5.
	 */
	private static final String ErrorPrefix = "ErrorCode_";
	private static final String ErrorPrefix_Register = "ErrorCode_Register_";
	private static final String ErrorPrefix_Register_default = "ErrorCode_Register_Default";
	private static final String ErrorPrefix_Login = "ErrorCode_Login_Result_";
	private static final String ErrorPrefix_ChangePassword = "ErrorCode_ChangePsd_Result_";
	private static final String Error_Default = "Error_Default";
	private static final String ErrorPrefix_Relogin = "ErrorCode_Relogin_Result_";
	
	private static final String Error_LoginDefault = "Error_LoginDefault";
	
	protected static KeyValueResource kvr;
	
	protected static ArrayList classList = new ArrayList();
	
	/**
	 * Starts as the JVM default when the class loads, and changes only when changeLanguage finds a
	 * Locale for the requested ID.
	 */
	private static Locale locale = Locale.getDefault();

	/**
	 * Null until the first changeLanguage call, so that first call goes ahead for any non-null ID.
	 */
	protected static String langID;
	
	private static final String FundAccStreamTypePrefix = "FUNDACCOUNTSTREAM_TYPE_";
	private static final String SettledReasonPrefix = "SettledReason_";
	
	
	public static Locale getCurrentLocale(){
		return locale;
	}
	
	public static String getCurrentLangID(){
		return langID;
	}
	
	/**
	 * 根据语言定义类型，读取语言配置文件
	 * @param locale
	 * @return
	 */
	protected static boolean initKVResource(Locale locale){
		// If loading throws, the assignment never completes and kvr keeps the previously loaded
		// resource.
		String pathStr = System.getProperty("user.dir") + File.separator + "config" + File.separator + "lang" + File.separator + langFileName;
		boolean success = true;
		try {
			kvr = KeyValueResource.loadFileLocale(pathStr, locale,Configuration.getPropFileEncoding());
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	protected static boolean initKVResource(String lang) {
		
		// Used for the DEBUG language: lang is a file name under config/lang, loaded without a
		// locale.
		String pathStr = System.getProperty("user.dir") + File.separator + "config" + File.separator + "lang"
				+ File.separator + lang;
		boolean success = true;
		try {
			kvr = KeyValueResource.loadResourceDefault(pathStr, Configuration.getPropFileEncoding());
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	/**
	 * 根据语言信息的KEY值，得到对应的语言描述
	 * @param langKey
	 * @return
	 */
	public static String getLangItem(String langKey){
		// Returns null when nothing is loaded, where the other text getters return an empty
		// string.
		if(kvr == null || langKey == null)
			return null;
		
		synchronized(kvr){
			String tempString = kvr.getString(langKey);
			
			return tempString;
		}
	}
	
	private static void initClassList(){
		// Locked because updateLangInfo iterates this list under the same monitor.
		synchronized(classList){
			classList.clear();
			
			classList.add(Lang.class);
		}
	}

	/**
	 * 根据语言ID 切换语言
	 * @param lang
	 * @return
	 */
	public static boolean changeLanguage(String lang) {
		// Asking for the current language again returns false and reloads nothing. langID is
		// recorded before the load is attempted; it and the locale are restored if the load fails.
		if(lang == null || lang.equals(langID))
			return false;
		
		boolean b = true;
		String prevLangID = langID;
		Locale prevLocale = locale, prevDefault = Locale.getDefault(), prevPaneLocale = JOptionPane.getDefaultLocale();
		langID = lang;

		// DEBUG matches in any letter case. Its locale comes from the default language name, and
		// JOptionPane's default locale is left as it was.
		if (lang.equalsIgnoreCase("DEBUG")) {
			Locale loc = Configuration.getLang(Configuration.getDefaultLangName());
			if (loc != null) {
			
				Locale.setDefault(loc);
				locale = loc;
			}
			initClassList();

			// 如果是debug模式 加载debuglang
			b = initKVResource(Configuration.getDebugLangInfo());
		} else {
			// When no Locale is known for lang, the globals keep their values and loadFileLocale
			// is called with null.
			Locale loc = Configuration.getLang(lang);
			if (loc != null) {
			
				Locale.setDefault(loc);
				JOptionPane.setDefaultLocale(loc);
				locale = loc;
			}
			initClassList();
			b = initKVResource(loc);

		}
		// Lang fields are refreshed before the UI is told to update its text.
		if (b) {
			updateLangInfo();
			updateUIText();
		} else {
			langID = prevLangID;
			locale = prevLocale;
			Locale.setDefault(prevDefault);
			JOptionPane.setDefaultLocale(prevPaneLocale);
		}
		return b;

	}
	
	private static void updateUIText() {
		// With no login frame, neither it nor RegisterDialog is refreshed.
		if(null != allone.ex01.client.JEDIContext.alloneLoginFrame){
			allone.ex01.client.JEDIContext.alloneLoginFrame.updateUIText();
			allone.ex01.client.dialog.RegisterDialog.getInstance().updateUIText();
		}
	}
	
	private static void updateLangInfo(){
		if(kvr != null ) {
			 Iterator iterator =  kvr.getValues().keySet().iterator();
			 while(iterator.hasNext()){
				Object k=iterator.next();
				Object v=kvr.getObject((String) k);
				synchronized(classList){
					for (int i = 0; i < classList.size(); i++) {
						Class clazz=((Class)classList.get(i));
						try {
							// A key with no matching public field in Lang throws here and is
							// skipped by the empty catch.
							Field field=clazz.getField((String)k);
							if (field!=null) {
								field.set(clazz, v);
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}
	/**
	 * 格式化语言字符串，注意 {0} {1} 这样的
	 * @param langkey
	 * @return
	 */
	public static String getParamLang(String langkey){
		if(kvr == null) return "";
		// Concatenation turns the object into text, so a missing key gives the string "null".
		return kvr.getObject(langkey)+"";
	}
	
	/**
	 * 根据错误代码得到对应的错误描述
	 * @param errCode
	 * @return
	 */
	public static String getErrorCodeLabel(String errCode){
		if(kvr == null) return "";
		String errLabel = kvr.getString(ErrorPrefix + errCode);
		// Fallback order is ErrorCode_<code>, then Error_Default, then "Unknown Error". A blank
		// first entry counts as missing, but a blank Error_Default is returned as is.
		if(errLabel == null || errLabel.trim().length() == 0){
			errLabel = kvr.getString(Error_Default);
			if(errLabel == null)
				errLabel = "Unknown Error";
		}
		return errLabel;
	}
	//得到注册时返回错误信息
	public static String getRegisterRegisterErrorCodeLabel(String errCode){
		if(kvr == null) return "";
		String errLabel = kvr.getString(ErrorPrefix_Register + errCode);
		if(errLabel == null || errLabel.trim().length() == 0){
			errLabel = kvr.getString(ErrorPrefix_Register_default);
		}
		// After both lookups fail, the raw code is returned. For example, "E12" with neither
		// ErrorCode_Register_E12 nor the default entry present returns "E12".
		if(errLabel == null || errLabel.trim().length() == 0){
			errLabel = errCode;
		}
		return errLabel;
	}
	
	public static String getLoginErrorCodeLabel(int errCode) {
		if (kvr == null)
			return "";
		String errLabel = kvr.getString(ErrorPrefix_Login + errCode);
		if (errLabel == null || errLabel.trim().length() == 0) {
			errLabel = kvr.getString(Error_LoginDefault);
			if (errLabel == null)
				errLabel = "";
			// For code 7 with no ErrorCode_Login_Result_7 entry, the result is the
			// Error_LoginDefault text (or empty), then "(", Lang.CommLabel_ErrorCode, 7 as
			// formatted by DecimalUtil with arguments 3 and 0, and ")".
			errLabel += "(" +Lang.CommLabel_ErrorCode + DecimalUtil.formateDoubleParam(errCode, 3, 0) +")";
		}
		return errLabel;
	}
	
	public static String getChangePsdErrorCodeLabel(int errCode){
		if(kvr == null) return "";
		String errLabel = kvr.getString(ErrorPrefix_ChangePassword + errCode);
		if(errLabel == null || errLabel.trim().length() == 0){
			errLabel = kvr.getString(Error_Default);
			if(errLabel == null)
				errLabel = "Unknown Error";
		}
		return errLabel;
	}
	
	public static String getDefaultErrorCodeLabel(){
		if(kvr == null) return "";
		// May return null when Error_Default is absent.
		return kvr.getString(Error_Default);
	}
	
	public static String getReloginErrorCodeLabel(int errCode){
		if(kvr == null) return "";
		String errLabel = kvr.getString(ErrorPrefix_Relogin + errCode);
		if(errLabel == null || errLabel.trim().length() == 0){
			errLabel = kvr.getString(Error_Default);
			if(errLabel == null)
				errLabel = "Unknown Error";
		}
		return errLabel;
	}
	/**
	 * 出入金帐户流水类型显示
	 * @param type
	 * @return
	 */
	public static String getFundAccStreamTypeName( Integer type){
		if(kvr == null) return "";
		// For a missing or blank entry the number itself is returned, e.g. type 3 gives "3". A
		// null type looks up FUNDACCOUNTSTREAM_TYPE_null and returns "null".
		String typeLanguage = kvr.getString(FundAccStreamTypePrefix + type);
		if(typeLanguage == null || typeLanguage.trim().length() == 0)
			return type+"";
		return typeLanguage;
	}
	
	
	public static String getSettledReason( Integer key){
		if(kvr == null) return "";
		String strReason = kvr.getString(SettledReasonPrefix + key);
		if(strReason == null || strReason.trim().length() == 0)
			return key+"";
		return strReason;
	}
}
