/*
 * Loads a key-value language bundle from the config/lang folder under the working directory. It
 * then copies each entry into any same-named public static field of the registered classes, so
 * other code can read translated text straight from those fields. initLang drives the sequence: it
 * applies the locale from LangSettings, registers the target classes, loads the bundle, and fills
 * the fields only when loading succeeded. The other static helpers turn numeric codes and profile
 * states into those translated strings, falling back to the number as text when a code has no
 * mapping.
 */
package allone.station.bank.config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.swing.JOptionPane;

import allone.util.resource.KeyValueResource;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public class LangConfig {
	
	public static final String BASE_NAME = "bankLang";
	/**
	 * Shared by every lookup and null until a load succeeds; a failed load leaves the previous
	 * bundle in place, because the assignment never runs when the loader throws.
	 */
	protected static KeyValueResource bundle;
	/**
	 * Classes whose public static fields receive bundle values; reads and writes are guarded by
	 * this list's own monitor.
	 */
	protected static ArrayList langClasses = new ArrayList();
	
	private static Locale defaultLocale = Locale.getDefault();
	protected static String langName;
	
	public static Locale getDefaultLocale() {
		return defaultLocale;
	}
	
	public static String getLangName() {
		return langName;
	}
	
	/**
	 * Returns false instead of throwing when the bundle cannot be read, and initLang then skips
	 * the field copy.
	 */
	protected static boolean loadBundle(Locale locale) {
		String resName = System.getProperty("user.dir") + File.separator + "config"+File.separator+"lang"+File.separator+
				BASE_NAME;
		boolean result = true;
		try {
			bundle = KeyValueResource.loadFileLocale(resName,locale,LangSettings.encoding);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	protected static boolean loadBundleFromFile(String filename) {
		String resName = System.getProperty("user.dir")+File.separator+"config"+File.separator+"lang"+File.separator+
				filename;
		boolean result = true;
		try {
			bundle = KeyValueResource.loadResourceDefault(resName,LangSettings.encoding);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * Returns null when no bundle is loaded yet or the key is null, so callers must handle a null
	 * result.
	 */
	public static String translate(String key) {
		if(bundle==null )return null;
		if(key==null)return null;
		synchronized(bundle){
			return bundle.getString(key);
		}
	}

	private static void registerLangClasses() {
		synchronized(langClasses) {
			langClasses.clear();
			langClasses.add(BankClientLang.class);
		}	
	}
	
	public static boolean initLang(String langName) {
		Locale locale = LangSettings.locale;
		if(locale!=null) {
			Locale.setDefault(locale);
			JOptionPane.setDefaultLocale(locale);
		}
		
		registerLangClasses();
		boolean result = loadBundle(locale);
		if(result) applyBundleToFields();
		return result;
	}

	/**
	 * A key with no matching public field in a registered class, or a value the field cannot
	 * accept, throws inside the loop and is skipped, so the remaining keys and classes are still
	 * applied.
	 */
	private static void applyBundleToFields() {
		if(bundle==null) return;
		Set keys = bundle.getValues().keySet();
		for(Iterator it = keys.iterator();it.hasNext();) {
			String key = (String)it.next();
			Object value = bundle.getObject(key);
			synchronized(langClasses){
				for(int i=0;i<langClasses.size();i++) {
					Class cl = (Class)langClasses.get(i);
					try {
						Field field = cl.getField(key);
						// The fields are static, so the object argument plays no part in locating
						// the value's target.
						if(field!=null) field.set(cl, value);
					}catch(Exception e){
						//ignore exception
					}
				}
			}
		}
		
		
		
	}
	
	public static String getText(String key) {
		if(bundle==null)return "";
		else {
			return bundle.getObject(key)+"";
		}
	}

	/**
	 * Codes outside the listed cases come back as their decimal text; for example, 150 gives
	 * "150".
	 */
	public static String getCodeMessage(int errcode) {
		switch (errcode) {
		case 101:
			return BankClientLang.LANG1021;
		case 102:
			return BankClientLang.LANG1022;
		case 103:
			return BankClientLang.LANG1107;
		case 104:
			return BankClientLang.LANG1108;
		case 105:
			return BankClientLang.LANG1109;

		case 110:
			return BankClientLang.LANG1023;
		case 111:
			return BankClientLang.LANG1024;
		case 120:
			return BankClientLang.LANG1025;
		case 130:
			return BankClientLang.LANG1026;

		case 199:
			return BankClientLang.LANG1027;

		default:
			return String.valueOf(errcode);
			
		}
	}

	
	public static String translateBlank(String txt) {
		if(txt.equals(""))return BankClientLang.LANG1028;
		else if(txt.equals("")) return BankClientLang.LANG1029;
		else if(txt.equals("")) return BankClientLang.LANG1030;
		else return txt;
	}

	/**
	 * 返回不同状态与不同类型的文字说明
	 * @param stream
	 */
	public static String getStateText(UserBankProfileStream stream) {
		int iStatus = stream.getState();
		int type = stream.getType();
		
		// Unlisted states, such as 7, keep this numeric text because the default branch leaves it
		// unchanged.
		String szText = String.valueOf(iStatus);
		switch (iStatus) {
		case 0:
			szText = "-";
			break;

		case 3:
			szText = BankClientLang.LANG1096;
			break;
		case 1:
			szText = BankClientLang.LANG1070;
			break;

		case 2:
			szText = BankClientLang.LANG1069;
			break;

		case 10:
			szText = BankClientLang.LANG1098;
			break;

		case -1:
			// Only state -1 also looks at the stream type: type 1 picks one text, and every other
			// type picks the other.
			szText = (type == 1) ? BankClientLang.LANG1071 : BankClientLang.LANG1072;
			break;

		default:
			break;
		}

		return szText;
	}

	public static String getAcctTypeText(int acctType){
		String ret=String.valueOf(acctType);
		switch (acctType) {
		case 1:
			ret=BankClientLang.LANG1007;
			break;
		case 2:
			ret=BankClientLang.LANG1005;
			break;
		case 3:
			ret=BankClientLang.LANG1061;
			break;

		default:
			break;
		}
		return ret;
	}

	
}
