/*
 * Holds the process-wide list of XML-backed configuration models and the channel entries read from
 * config/model/config.xml under the working directory. loadAll fills the entries and then asks
 * each model to load its own file. saveAll asks each model to write back, and InstrumentConfig
 * reads entries through getConfig.
 */
package allone.ex01.client.config.model;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ConfigManager 
{
	private final static ConfigManager instance = new ConfigManager();
	private ArrayList   models = new ArrayList(); 
	private HashMap     configs = new HashMap();
	
	public static ConfigManager getInstance()
	{
		return instance;
	}
	
    ///////////////////////////////////////////////////////////////
	
	public ChannelEntry getConfig(String instrument_id_)
	{
		return (ChannelEntry)configs.get(instrument_id_);
	}
	
	public void loadAll()
	{
		// Models are appended on each call, so calling loadAll again lists both singletons twice
		// and later loops visit each of them twice.
		models.add( InstrumentConfig.getInstance() );
		models.add( TableColumnConfig.getInstance() );
		
		loadConfigFile();
		
		for (Iterator it = models.iterator(); it.hasNext();)
		{
			XmlConfigModel model = (XmlConfigModel)it.next();
			model.load();
		}
	}
	
	public void saveAll()
	{
		for (Iterator it = models.iterator(); it.hasNext();)
		{
			XmlConfigModel model = (XmlConfigModel)it.next();
			model.save();
		}
	}
	
	private void loadConfigFile() 
	{
		try
		{
			XMLNode root = XMLCaptain.parseFile(this.getFilePath());
			
			for (int i=0; i<root.getSubNodeSize(); ++i)
			{
				try
				{
					XMLNode node = root.getSubNode(i);
					
					String name  = node.getPro("name");
					int   state  = node.getProInt("state");
					
					ChannelEntry entry = new ChannelEntry(name, state);
					
					// Keyed by the name attribute, so a repeated name replaces the earlier entry;
					// a node that fails to read is printed and skipped.
					configs.put(entry.getName(), entry);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	protected String getFilePath()
	{
		return System.getProperty("user.dir") + File.separator
				+ "config" + File.separator
				+ "model" + File.separator
				+ "config.xml";
	}

}
