/*
 * Loads a flat code-to-text map from XML and looks entries up by code string. Each child of the
 * root gives a "type" prefix, and each of its children gives a "code" attribute and a text value.
 * Loading again adds to or overwrites existing entries, since reset does nothing.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

class XmlConfig {
	static final char HEX_A='a';
	static final char HEX_B='b';
	static final char HEX_C='c';
	static final char HEX_D='d';
	static final char HEX_E='e';
	static final char HEX_F='f';
	
	static final String UNKNOWN_ERROR="Unknow error!";

	static final char[] HEX_DIGITS={HEX_A,HEX_B,HEX_C,HEX_D,HEX_E,HEX_F};
	
	/**
	 * Only the lower-case letters a to f count; the digits 0 to 9 and upper-case letters return
	 * false.
	 */
	static boolean isHexDigit(char ch) {
		for (char hex : HEX_DIGITS) {
			if(hex==ch) {
				return true;
			}
		}
		return false;
	}

	static boolean isSuccessCode(String code) {
		return CodeConstants.CODE_F000.equals(code);
	}
	
	private Map values=new HashMap();
	
	XmlConfig(){
		
	}
	
	boolean loadFile(File file) {
		try {
			XMLNode root=XMLCaptain.parseFile(file);
			loadNode(root);
			return true;
		} catch (Exception e) {
			// A parse or load failure is logged and reported as false; entries stored before the
			// failure remain.
			LogFacade.logError(e);
		}
		return false;
	}
	
	boolean loadStream(InputStream istm) {
		try {
			XMLNode root=XMLCaptain.parseStream(istm);
			loadNode(root);
			return true;
		} catch (Exception e) {
			LogFacade.logError(e);
		}
		return false;
	}
	
	void reset() {
		
	}
	
	private void loadNode(XMLNode root) {
		int size1=root.getSubNodeSize();
		for(int i=0;i<size1;i++) {
			XMLNode node1=root.getSubNode(i);
			String type=node1.getPro("type");
			int size2=node1.getSubNodeSize();
			for(int j=0;j<size2;j++) {
				XMLNode node2=node1.getSubNode(j);
				String k=node2.getPro("code");
				String v=node2.getValue();
				// Example: a type of "e" and a code of "001" store the value under the key "e001".
				k=type+k;
				values.put(k, v);
			}
		}
	}
	
	/**
	 * Returns null for a code that was never loaded.
	 */
	String get(String code) {
		return (String) values.get(code);
	}
}
