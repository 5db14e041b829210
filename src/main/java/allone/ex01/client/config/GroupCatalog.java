/*
 * Loads group entries from config/demoreg/GroupName.xml under the working directory into one
 * static list shared by all callers. Each child node becomes a GroupItem holding its trimmed ID
 * attribute and its text value.
 */
package allone.ex01.client.config;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GroupCatalog {
	private static final List groupNames = new ArrayList();
	public static List getGroupNames(){
		return groupNames;
	}
	/**
	 * Appends without clearing, so a second call adds every entry again; after an exception,
	 * entries already added stay and false is returned.
	 */
	public static boolean loadGroupNames(){
		String groupCfgFile = System.getProperty("user.dir") + File.separator + "config" + File.separator + "demoreg" + File.separator + "GroupName.xml";
		try{
			XMLNode docNode = XMLCaptain.parseFile(groupCfgFile);
			for(int i=0;i<docNode.getSubNodeSize();i++){
				XMLNode subNode = docNode.getSubNode(i);
				GroupItem noItem = new GroupItem();
				noItem.setId(subNode.getPro("ID").trim());
				noItem.setValue(subNode.getValue());
				groupNames.add(noItem);
			}
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
}
