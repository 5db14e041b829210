/*
 * Loads the gateway's settings from WEB-INF/config. Scalar values come from config.properties.
 * Sources come from config.xml, index definitions from index_config.xml, and client server
 * addresses from ClientConfigForDCodeServer.xml. init must run before the getters return anything
 * but defaults. setSourceInUsed later rewrites config.xml in place.
 */
package allone.quote.terminal.v01.QG.config;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import com.ximpleware.AutoPilot;
import com.ximpleware.ModifyException;
import com.ximpleware.NavException;
import com.ximpleware.TranscodeException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;
import com.ximpleware.XMLModifier;
import com.ximpleware.XPathEvalException;
import com.ximpleware.XPathParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import unnamed.ClientConfig2;
import unnamed.ServerAddress;

public class ServerConfig
{
	/**
	 * These five fields are filled from config.properties by init.
	 */
	private String cadtsIp;
	private int cadtsCmdPort;
	private int cadtsDataPort;
	private String cadtsServName;
	private String[] dstsNames;

	private ClientConfig2 clientConfig;

	private String configDir;
	private String logPath;
	private String instrumentMapPath;
	private String sourceConfigPath;
	private String qsConfigPath;
	private String ctrlConfigPath;
	/**
	 * SourceEntry items in document order, appended by loadSources.
	 */
	private ArrayList sources = new ArrayList();
	/**
	 * SourceIndexNode items, appended by loadIndexConfig. A second call appends again instead of
	 * replacing.
	 */
	private ArrayList indexNodes = new ArrayList();
	/**
	 * Returns false if config.xml or the client file can't be loaded, or if index parsing throws.
	 * Problems in config.properties are only printed, and loading carries on.
	 */
	public boolean init(ServletContext context)
	{
		this.configDir = context.getRealPath("WEB-INF" + File.separator + "config");
		this.instrumentMapPath = (this.configDir + File.separator + "instrumentMap.properties");
		this.ctrlConfigPath   = (this.configDir + File.separator + "ServerConfigForCtrl.xml");
		this.qsConfigPath = (this.configDir + File.separator + "ServerConfigForQS.xml");
		String propFile = this.configDir + File.separator + "config.properties";
		Properties props = null;
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(propFile);
			props = new Properties();
			props.load(fis);

			this.logPath 	    = props.getProperty("logPath");

			this.cadtsIp 	    = props.getProperty("CADTSIp");
			// A missing or non-numeric port throws here. The catch below keeps the fields read so
			// far, and the rest keep their defaults.
			this.cadtsCmdPort   = Integer.parseInt(props.getProperty("CADTSCmdPort"));
			this.cadtsDataPort  = Integer.parseInt(props.getProperty("CADTSDataPort"));
			this.cadtsServName  = props.getProperty("CADTSServName"); 
			// Example: "A;B" gives {"A","B"}.
			this.dstsNames      = props.getProperty("DSTSNames").split(";");
		}
		catch (java.lang.Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (java.lang.Exception e)
				{
				}
			}
		}
		File logDir = (this.logPath == null) ? null : new File(this.logPath);
		// Falls back to WEB-INF/log when no directory is configured, or the configured one is absent
		// and can't be created; the fallback is not created here.
		if ((logDir == null) || ((!logDir.exists()) && (!logDir.mkdirs())))
		{
			logPath = context.getRealPath("WEB-INF"+File.separator+"log");
		}

		
		String configFilePath = configDir + File.separator + "config.xml";
		this.sourceConfigPath = configFilePath;
		try
		{
			if (!loadSources(configFilePath))
			{
				return false;
			}
			
			// A false return would be ignored, but loadIndexConfig only returns true or throws. An
			// exception, such as one for a missing file, is caught below and makes init return
			// false.
			String indexFilePath = configDir + File.separator + "index_config.xml";
            if(!loadIndexConfig(indexFilePath)){
            	// a failed index config does not stop initialization
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		if(!loadClientServers(configDir))
			return false;
		return true;
	}
	/**
	 * Builds a fresh ClientConfig2 from child nodes of the root. Each Server node adds an address.
	 * A Client node sets id, password and, optionally, the backup mode. Any exception makes it
	 * return false.
	 */
	private boolean loadClientServers(String dir){
		String file = dir + File.separator + "ClientConfigForDCodeServer.xml";
		this.clientConfig = new ClientConfig2();
		try{
		XMLNode root = XMLCaptain.parseFile(file);
		for(int i=0;i<root.getSubNodeSize();i++){
			XMLNode node = root.getSubNode(i);
			if(node.getName().equalsIgnoreCase("Server")){
				int port = node.getProInt("PORT");
				String ip = node.getPro("IP");
				ServerAddress server = new ServerAddress(ip,port);
				this.clientConfig.addServer(server);
			}else if(node.getName().equalsIgnoreCase("Client")){
				this.clientConfig.setClientId(node.getPro("NAME"));
				this.clientConfig.setPassword(node.getPro("PASSWORD"));
				// BACKUP "A-A" in any case gives sort mode 1, and any other value gives 2. Without
				// BACKUP, the sort mode is left as ClientConfig2 sets it.
				if(node.containsPro("BACKUP")){
					String backup = node.getPro("BACKUP");
					if(backup.equalsIgnoreCase("A-A"))
						this.clientConfig.setSortMode(1);
					else
						this.clientConfig.setSortMode(2);
				}
			}
		}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Walks the children of the root element, which must be named source4gateway, and turns each
	 * source element into a SourceEntry. It returns true with no entries if the root has no
	 * children.
	 */
	private boolean loadSources(String filePath) throws NavException
	{
		VTDGen vg = new VTDGen();
		// The false argument turns off namespace awareness.
		if (!vg.parseFile(filePath, false))
		{
			return false;
		}
		VTDNav nav = vg.getNav();
		if (!nav.matchElement("source4gateway"))
		{
			return false;
		}
		// In VTD-XML, 2 is FIRST_CHILD and 4, below, is NEXT_SIBLING.
		if (!nav.toElement(2))
		{
			return true;
		}
		do
		{
			// In a do-while, continue jumps to the sibling test, so non-source elements are
			// skipped.
			if (!nav.matchElement("source"))
				continue;
			SourceEntry se = new SourceEntry();
			se.setClassName(nav.toString(nav.getAttrVal("class")));
			se.setConfigSubDir(nav.toString(nav.getAttrVal("configSubDir")));
			se.setSourceName(nav.toString(nav.getAttrVal("sourceName")));
			se.setDescription(nav.toString(nav.getAttrVal("description")));
			// Only the value 1 means in use. Any other number gives false.
			se.setInUsed(nav.parseInt(nav.getAttrVal("inUsed")) == 1);
			this.sources.add(se);
		}
		while (nav.toElement(4));

		return true;
	}

	/**
	 * Rewrites the inUsed attribute of the first source whose sourceName matches, then writes
	 * config.xml back. The in-memory sources list is not updated. It returns true when the file
	 * parsed, even if no source matched.
	 */
	public synchronized boolean setSourceInUsed(String sourceName, boolean inUsed)
			throws XPathParseException, XPathEvalException, NavException, ModifyException, TranscodeException, IOException
	{
		// a quote in the name would end the XPath literal early
		if (sourceName != null && sourceName.indexOf('\'') >= 0)
		{
			return false;
		}
		VTDGen vg = new VTDGen();
		String path = "/source4gateway/source[@sourceName='" + sourceName + "']";
		if (vg.parseFile(this.sourceConfigPath, false))
		{
			VTDNav nav = vg.getNav();
			AutoPilot ap = new AutoPilot(nav);
			XMLModifier xm = new XMLModifier(nav);

			ap.selectXPath(path);
			int attrRet = -1;
			while ((attrRet = ap.evalXPath()) != -1)
			{
				// The first getAttrVal here only tests whether the attribute is present. A matched
				// element without it is skipped, and the next match is tried.
				attrRet = nav.getAttrVal("inUsed");
				if (attrRet <= 0)
					continue;
				try
				{
					int valIndex = nav.getAttrVal("inUsed");
					xm.updateToken(valIndex, String.valueOf(inUsed ? 1 : 0));
				}
				finally
				{
					// The file is written in finally, so it is also rewritten when updateToken
					// throws.
					xm.output(this.sourceConfigPath);
				}
				// Only the first matching source is changed.
				break;
			}
		}
		else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Each inst child of the root becomes a SourceIndexNode. Its numeric attributes go through
	 * getProInt, its params are parsed into a map, and its element text becomes the function.
	 */
	private boolean loadIndexConfig(String indexFilePath)throws IOException, ParserConfigurationException, SAXException{
		XMLNode root = XMLCaptain.parseFile(indexFilePath);
		for(int i=0;i<root.getSubNodeSize();i++){
			XMLNode node = root.getSubNode(i);
			if(node.getName().equals("inst")){
				SourceIndexNode sin = new SourceIndexNode();
				sin.setIndexName(node.getPro("indexName"));
				sin.setDigits(node.getProInt("digits"));
				sin.setSpreadType(node.getProInt("spreadType"));
				sin.setSpread(node.getProInt("spread"));
				String pv = node.getPro("params");
				HashMap hmap = new HashMap();
				
				// Example: "a=1;b=2;" gives {a=1, b=2}. Blank entries are skipped. An entry
				// without "=" throws, which ends parsing of the remaining entries, and the pairs
				// added before it are kept.
				if(pv!=null){
					try{
						String arr[] = pv.split(";");
						for(String s:arr){
							if(s==null||s.trim().length()==0)
								continue;
							String arr2[] = s.split("=");
							hmap.put(arr2[0], arr2[1]);
						}
					}catch(Exception e){
					}
				}
				sin.setParamMap(hmap);
				sin.setFunction(node.getValue());
				indexNodes.add(sin);
			}
		}
		return true;
	}

	public void reset()
	{
	}

	
	public String getCadtsIp()
	{
		return cadtsIp;
	}

	public int getCadtsCmdPort()
	{
		return cadtsCmdPort;
	}

	public int getCadtsDataPort()
	{
		return cadtsDataPort;
	}

	public String getCadtsServName()
	{
		return cadtsServName;
	}

	public String[] getDstsNames()
	{
		return dstsNames;
	}

	/**
	 * A fixed name that does not depend on any configuration.
	 */
	public String getServerName()
	{
		return "QT01-DEALERSERVER";
	}

	public String getLogPath()
	{
		return this.logPath;
	}

	public String getInstrumentMapPath()
	{
		return this.instrumentMapPath;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList getSources()
	{
		return this.sources;
	}
	public String getConfigDir(){
		return this.configDir;
	}
	public ArrayList getIndexNodes(){
		return this.indexNodes;
	}
	
	/**
	 * Standalone run that loads an index file from a fixed path and prints how many nodes were
	 * read.
	 */
	public static void main(String[] args){
		ServerConfig sc = new ServerConfig();
		try {
			sc.loadIndexConfig("E:\\index_config.xml");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList list = sc.getIndexNodes();
		System.out.println(list.size());
	}
	public String getQsConfigPath() {
		return qsConfigPath;
	}
	public String getCtrlConfigPath() {
		return ctrlConfigPath;
	}
	
	public ClientConfig2 getClientConfig() {
		return clientConfig;
	}
}
