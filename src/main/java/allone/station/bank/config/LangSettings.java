/*
 * Holds the locale and text encoding used for language loading. It switches the client to a new
 * locale by reloading language, colours, fonts and images, then reapplying per-bank options from
 * config/bank/default.xml. The XML options land in one shared settings store, keyed by upper-cased
 * bank ID or by the fixed key DEFAULT.
 */
package allone.station.bank.config;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import unnamed.SettingsStore;

public class LangSettings {
	public static Locale locale = Locale.getDefault();
	
	/**
	 * Character encoding that LangConfig passes when it reads the language bundle.
	 */
	public static String encoding="UTF-16";
	
	/**
	 * The locale must be assigned before initLang, which reads it from this class. Each step sits
	 * in its own try block with the exception discarded, so a failure in one step still lets the
	 * later steps run.
	 */
	public static void setLanguage(Locale newLocal, String strLangName){
		
        //修改Locale,设置新的语言 
		locale = newLocal; 
		
		try {
			LangConfig.initLang(strLangName);
			
		}catch(Exception e) {
			
		}
		
		try {
			BankClientColorCaptain.updateColor();
		}catch(Exception e){
			
		}
		
		try {
			BankClientFontCaptain.updateFont();
		}catch(Exception e){
			
		}
		
		try{
			BankClientImageCaptain.updateImage();
		}catch(Exception e) {
			
		}
        
		try {
			applyDefaultXml();
		}catch(Exception e) {
			
		}
	}

	private static void applyDefaultXml() throws IOException,
			ParserConfigurationException, SAXException {
		// Only direct children of the root are examined; their names are matched ignoring case,
		// and any other child is skipped.
		XMLNode node = 
			XMLCaptain.parseFile(System.getProperty("user.dir") + 
					File.separator +"config"+File.separator+"bank"+File.separator+"default.xml");
		for(int i=0;i<node.getSubNodeSize();i++){
			XMLNode n = node.getSubNode(i);
			String key = n.getName();
			if(key.equalsIgnoreCase("BankAcctTypeList")){
				applyAcctTypeList(n);
			}else if(key.equalsIgnoreCase("BankCertTypeList")){
				applyCertTypeList(n);
			}else if(key.equalsIgnoreCase("BankSignUrl")){
				applySignUrls(n);
			}else if(key.equalsIgnoreCase("BankListSelect")){
				applyListSelect(n);
			}else if(key.equalsIgnoreCase("AutoInput")){
				applyAutoInput(n);
			}
		}
		
	}

	private static void applyAutoInput(XMLNode n) {

		for(int i=0;i<n.getSubNodeSize();i++){
			XMLNode t = n.getSubNode(i);
			if(t.getName().equalsIgnoreCase("Item")){

				// Bank IDs are upper-cased, so "abc" and "ABC" in the file share one store entry.
				String id = t.getPro("bankID").toUpperCase();
				// Only a value equal to TRUE, ignoring case, enables the option; anything else,
				// such as "yes", stores false.
				boolean selected = t.getPro("autoInput").equalsIgnoreCase("TRUE");
				getStore().setEnabled(id, selected);
				
			}
		}
		
	
	}

	private static void applyListSelect(XMLNode n) {
		for(int i=0;i<n.getSubNodeSize();i++){
			XMLNode t = n.getSubNode(i);
			if(t.getName().equalsIgnoreCase("Item")){
			
				String id = t.getPro("bankID").toUpperCase();
				boolean visible = t.getPro("visible").equalsIgnoreCase("TRUE");
				getStore().setFlagged(id, visible);
			}
		}
	}

	private static void applySignUrls(XMLNode n) {
		for(int i=0;i<n.getSubNodeSize();i++){
			XMLNode t = n.getSubNode(i);
			if(t.getName().equalsIgnoreCase("Item")){
			
				String id = t.getPro("bankID").toUpperCase();
				String val = t.getPro("url");
				getStore().setText(id, val);
			}
		}
		
	}

	private static void applyCertTypeList(XMLNode n) {
		for(int i=0;i<n.getSubNodeSize();i++){
			XMLNode t = n.getSubNode(i);
			// A DEFAULT child is stored under the literal key DEFAULT, apart from the per-bank
			// Item entries.
			if(t.getName().equalsIgnoreCase("DEFAULT")){
				String val = t.getValue();
				getStore().setCodes("DEFAULT", val);
			}else if(t.getName().equalsIgnoreCase("Item")){
				String id = t.getPro("bankID").toUpperCase();
				String val = t.getValue();
				getStore().setCodes(id, val);
			}
		}
	}

	private static void applyAcctTypeList(XMLNode n) {
		for(int i=0;i<n.getSubNodeSize();i++){
			XMLNode t = n.getSubNode(i);
			if(t.getName().equalsIgnoreCase("DEFAULT")){
				String val = t.getValue();
				getStore().setList("DEFAULT", val);
			}else if(t.getName().equalsIgnoreCase("Item")){
				String id = t.getPro("bankID").toUpperCase();
				String val = t.getValue();
				getStore().setList(id, val);
			}
		}
		
	}

	private static SettingsStore store=new SettingsStore();
	public static SettingsStore getStore() {
		return store;
	}
	
	
	
}
