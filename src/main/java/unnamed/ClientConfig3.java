/*
 * Holds one shared client configuration whose visibility flag loadConfig reads from
 * config/clientconfig.xml under the working directory; refresh seconds and retry count stay at 60
 * and 10 because nothing here assigns them.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;

public class ClientConfig3
{
	
	private static ClientConfig3 instance = new ClientConfig3();
	
	private String configFileName = "clientconfig.xml";
	
	private static int refreshSeconds = 60;
	
	private static int retryCount = 10;
	
	private boolean isVisiable = false;
	
	public static ClientConfig3 getInstance()
	{
		if(instance == null)
		{
			instance = new ClientConfig3();
		}
		return instance;
	}
	
	public void loadConfig()
	{
		XMLNode root = null;
		String fileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + this.configFileName;
		try
		{
			root = XMLCaptain.parseFile(fileName);
		}
		catch(Exception ex)
		{
			root = null;
			ex.printStackTrace();
		}
		// If the file is missing or fails to parse, the flag keeps its previous value, which is
		// false before any successful load.
		if(root == null)
		{
			return;
		}
		int size = root.getSubNodeSize();
		for(int i = 0 ; i < size ; i++)
		{
			XMLNode tempNode = root.getSubNode(i);
			// Each RefreshTime node, matched ignoring case, overwrites the flag, so the last one
			// in the file wins.
			if(tempNode.getName().equalsIgnoreCase("RefreshTime"))
			{
				try
				{
					isVisiable = tempNode.getProBoolean("isVisiable");
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}
	
	public boolean isVisible()
	{
		return isVisiable;
	}
	
	public int getRefreshSeconds()
	{
		return refreshSeconds;
	}
	
	public int getRetryCount()
	{
		return retryCount;
	}
}
