/*
 * Reads three trade position flags from the TradePostion element of config/clientconfig.xml under
 * the working directory into static fields, which the getters return. load prints and swallows any
 * parse failure and leaves the fields as they were; before any load that means both confirmations
 * off and the spread panel shown.
 */
package unnamed;

import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TradePositionConfig {
	/**
	 * The same file that ClientConfig reads from the config directory.
	 */
	public static final String CONFIG_FILE = "clientconfig.xml";
	private static boolean openPositionConfirm = false;
	private static boolean closePositionConfirm = false;
	private static boolean showSpreadPanel = true;
	public static void load(){
		try {
			parse();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void parse() throws IOException, ParserConfigurationException, SAXException{
		String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator+CONFIG_FILE;		
		XMLNode root = allone.xml.parser.XMLCaptain.parseFile(filePath);
		int size = root.getSubNodeSize();
		for(int i=0;i<size;i++){
			XMLNode node = root.getSubNode(i);
			// The element name is compared ignoring case and spelled as written here. Each
			// matching element overwrites all three flags.
			if(node.getName().equalsIgnoreCase("TradePostion")){
				openPositionConfirm = node.getProBoolean("isOpenPositionConfirm");
				closePositionConfirm = node.getProBoolean("isClosePositionConfirm");
				showSpreadPanel = node.getProBoolean("isShowSpreadPanel");
			}
		}
		
		
	}

	public static boolean isOpenPositionConfirm() {
		return openPositionConfirm;
	}

	public static boolean isShowSpreadPanel() {
		return showSpreadPanel;
	}

	public static boolean isClosePositionConfirm() {
		return closePositionConfirm;
	}
	
	
}
