/*
 * Loads the local server settings from the web application's WEB-INF/config folder when init runs.
 * CfgProxy.properties, read through ConfigProxy, supplies the CSTS config node and is required.
 * CADTS.properties can override the CADTS address and ports, and other.properties sets flags, a
 * trade delay and attack-count limits. Settings missing from the files keep their field defaults,
 * and getters that read the config node rely on init having returned true.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.servlet.ServletContext;

import jedi.v7.ConfigSev.comm.CSTSConfigNode;
import jedi.v7.ConfigSev.proxy.ConfigProxy;

/**
 * 服务器本地配置（通过CfgProxy.properties配置）
 *
 */
public class ServerConfig2
{

    /*
     * 当前CSTS服务器配置对象
     */
    private CSTSConfigNode configNode;
    
    /*
     * 日志输出目录
     */
    private String logPath;
    
	/* 
	 * 服务器监控配置文件路径
	 */
	private String monitorConfigPath;
	
	/*
	 * 是否启用CMD
	 */
	private boolean useCmd = false;
	
	/** 
	 * 轻微攻击次数上限（申请账号/IP）
	 */
	private int maxFattackNum = 160;
	
	/**
	 * 轻微攻击次数上限（Ping）
	 */
	private int maxPingFattackNum = 160;
	
	/**
	 * 轻微攻击次数上限（MKTTrade）
	 */
	private int maxMKTTradeFattackNum = 160;
	
	/**
	 * 轻微攻击次数上限（除MKTTrade的其它Trade类型）
	 */
	private int maxOtherTradeFattackNum = 160;
	
	/**
	 * 默认所有客户端都发送报价
	 */
	private boolean sendAllQuote = true;
	
	/**
	 * 行情推送时，是否发送行情数据条数
	 */
	private boolean sendQuoteVol = false;
	
	/**
	 * Trade延时时间（TRADESERV1016DelayTime）
	 */
	private long tradeServDelayTime = 0;
	
	/**
	 * 网络权重配置信息所在目录
	 */
	private String netWeightDir;
	
	/**
	 * 调试模式
	 */
	private boolean isDebug = false;

	/**
	 * False unless other.properties sets sendQuoteVol to true in any letter case.
	 */
	public boolean isSendQuoteVol() {
		return sendQuoteVol;
	}

	/**
	 * Read from the TRADESERV1016DelayTime key after trimming, parsed as an int and stored as a
	 * long; it stays 0 when the key is absent.
	 */
	public long getTradeServDelayTime() {
		return tradeServDelayTime;
	}
	
    /**
     * 本类初始化
     * @return 获取不到CSTS配置对象时返回false
     */
    public boolean init(ServletContext context)
    {
        //获取配置文件路径
        monitorConfigPath = context.getRealPath("WEB-INF"+File.separator+"config"+File.separator+"MonitorConfig.properties");
        
        String dir=context.getRealPath("WEB-INF"+File.separator+"config");
        configNode = ConfigProxy.queryCSTSConfigNode(dir+File.separator+"CfgProxy.properties");
        // Without a config node, init stops here and returns false, before the log path, the CADTS
        // file or other.properties are read.
        if(null==configNode)
        	return false;
        
        //获取日志路径
        logPath = configNode.getLogPath();

        //校验日志路径是否可用，如果不可用则指向当前web应用中的log文件夹
        File logFile = new File(logPath);
        // mkdirs also creates missing parent folders; logging falls back to WEB-INF/log only if
        // the path neither exists nor can be created.
        if(!logFile.exists() && !logFile.mkdirs()) {
        	logPath = context.getRealPath( "WEB-INF"+File.separator+"log");
        }
        // CADTS settings load before other.properties; a failure there is logged and does not stop
        // init.
        loadCadtsConfig(dir);
        String other = dir+File.separator+"other.properties";
    	FileInputStream fis = null;
        try
        {
        	// Keys are read in order inside one try, so a malformed number stops reading at that
        	// key, and every later key keeps its default or earlier value.
        	fis = new FileInputStream(other);
            Properties p = new Properties();
            p.load(fis);
            
            String useCmdStr = p.getProperty("useCmd");
            if(null!=useCmdStr)
            {
            	// Only "true", ignoring case, turns the flag on; a missing key resets it to false.
            	useCmd = useCmdStr.equalsIgnoreCase("true");
            }
            else
            {
            	useCmd = false;
            }
            String temp = p.getProperty("sendQuoteVol");
            if(null!=temp)
            {
            	sendQuoteVol = temp.equalsIgnoreCase("true");
            }
            else
            {
            	sendQuoteVol = false;
            }
            temp = p.getProperty("TRADESERV1016DelayTime");
            if(null!=temp)
            {
            	tradeServDelayTime = Integer.valueOf(temp.trim());
            }
            temp = p.getProperty("sendAllQuote");
            if(null!=temp)
            {
            	// Boolean.parseBoolean also accepts only "true" in any case; any other text gives
            	// false.
            	sendAllQuote = Boolean.parseBoolean(temp);
            }
            temp = p.getProperty("maxFattackNum");
            if(null!=temp)
            {
            	// Unlike the delay value, these are not trimmed, so trailing spaces kept by
            	// Properties.load make parseInt throw.
            	maxFattackNum = Integer.parseInt(temp);
            }
            temp = p.getProperty("maxPingFattackNum");
            if(null!=temp)
            {
            	maxPingFattackNum = Integer.parseInt(temp);
            }
            temp = p.getProperty("maxMKTTradeFattackNum");
            if(null!=temp)
            {
            	maxMKTTradeFattackNum = Integer.parseInt(temp);
            }
            temp = p.getProperty("maxOtherTradeFattackNum");
            if(null!=temp)
            {
            	maxOtherTradeFattackNum = Integer.parseInt(temp);
            }
            temp = p.getProperty("isDebug");
            if(null!=temp)
            {
            	isDebug = Boolean.parseBoolean(temp);
            }
            // Null when the key is missing.
            netWeightDir = p.getProperty("netWeightDir");
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
		}
        finally
        {
        	if(null!=fis)
        	{
        		try {
					fis.close();
				} catch (Exception e) {
				}
        	}
        }
        // Returns true even when other.properties could not be read, since only the config node is
        // required.
        return true;
    }
	/**
	 * Reads CADTSIp, CADTSCmdPort, CADTSDataPort and CADTSServName; cadtsLoaded is set only after
	 * all four, so a missing or non-numeric port leaves it false.
	 */
	private void loadCadtsConfig(String dir) {
		String cf = dir+File.separator+"CADTS.properties";
    	FileInputStream fis = null;
        try
        {
        	fis = new FileInputStream(cf);
            Properties p = new Properties();
            p.load(fis);
            cadtsIp = p.getProperty("CADTSIp");
            cadtsCmdPort = Integer.parseInt(p.getProperty("CADTSCmdPort"));
            cadtsDataPort = Integer.parseInt(p.getProperty("CADTSDataPort"));
            cadtsServName =p.getProperty("CADTSServName");
            cadtsLoaded = true;
            }
        catch (Exception e) 
        {
        	e.printStackTrace();
		}
        finally
        {
        	if(null!=fis)
        	{
        		try {
					fis.close();
				} catch (Exception e) {
				}
        	}
        }
	}
	/**
	 * Decides whether the CADTS getters return the file values or fall back to the config node.
	 */
	private boolean cadtsLoaded;
	private String cadtsIp;
	private int cadtsCmdPort;
	private int cadtsDataPort;
	private String cadtsServName;

	public String getCadtsIp() {
		// With cadtsLoaded false, each CADTS getter reads the config node, which init must have
		// set.
		return cadtsLoaded ? cadtsIp : configNode.getCADTSIp();
	}
	public int getCadtsCmdPort() {
		return cadtsLoaded? cadtsCmdPort : configNode.getCADTSCmdPort();
	}
	public int getCadtsDataPort() {
		return cadtsLoaded? cadtsDataPort : configNode.getCADTSDataPort();
	}
	public String getCadtsServName() {
		return cadtsLoaded? cadtsServName : configNode.getCADTSServName();
	}
	public int getClientSocketPort() {
		// Comes only from the config node; CADTS.properties does not affect it.
		return configNode.getClieatSocketPort();
	}
	public String getCstsName() {
		return configNode.getCstsName();
	}
	public String getLogPath() {
		return logPath;
	}

    /**
     * 释放配置节点代理对象
     */
    public void destroyProxy()
    {
        ConfigProxy.destroy();
    }

    /**
     * 获取监控配置文件路径信息
     */
	public String getMonitorConfigPath() {
		return monitorConfigPath;
	}

	public boolean isUseCmd() {
		return useCmd;
	}
	public int getMaxFattackNum() {
		return maxFattackNum;
	}
	public boolean isSendAllQuote()
	{
		return sendAllQuote;
	}
	public String getNetWeightDir() {
		return netWeightDir;
	}
	
	/**
	 * 返回服务器允许的最大用户数量
	 */
	public int getMaxUser()
	{
		// Comes from the config node, so it needs a successful init.
		return this.configNode.getMaxUser();
	}

	public int getMaxMKTTradeFattackNum() {
		return maxMKTTradeFattackNum;
	}

	public int getMaxOtherTradeFattackNum() {
		return maxOtherTradeFattackNum;
	}

	public int getMaxPingFattackNum() {
		return maxPingFattackNum;
	}
	public boolean isDebug() {
		return isDebug;
	}
	
}
