/*
 * Holds client settings for refresh time, timeout and a visibility flag. load reads only the flag,
 * from config/clientconfig.xml under the working directory; refresh time and timeout keep their
 * fixed values of 60 and 10.
 */
package unnamed;

import allone.xml.parser.XMLNode;

import java.io.File;

public class ClientConfig {
	private static ClientConfig INSTANCE = new ClientConfig();
	private String fileName = "clientconfig.xml";
	private static int refreshTime = 60;
	private static int timeout = 10;
	private boolean visible = false;
	
	public static ClientConfig getInstance(){
		// INSTANCE is set when the class loads, so this branch runs only if it is null.
		if (INSTANCE == null) {
            INSTANCE = new ClientConfig();
        }
        return INSTANCE;		
	}

	public void load(){
		String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + fileName;
		XMLNode root = null;;
		try {
			root  = allone.xml.parser.XMLCaptain.parseFile(filePath);
		} catch (Exception e) {
			root = null;
			e.printStackTrace();
		}
		
		// If the file is missing or cannot be parsed, visible stays as it was, false by default.
		if (root == null)  return;
		int size = root.getSubNodeSize();
		for(int i = 0; i < size; i++){
			XMLNode node = root.getSubNode(i);
			if(node.getName().equalsIgnoreCase("RefreshTime")){
				try {
					// The flag comes from the isVisiable attribute of a RefreshTime element; a
					// later matching element overrides an earlier one.
					this.visible = node.getProBoolean("isVisiable"); 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public boolean isVisible(){
		return visible;
	}
	
	public int getRefreshTime(){
		return refreshTime;
	}
	
	public int getTimeout(){
		return timeout;
	}
	
}
