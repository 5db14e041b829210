/*
 * Loads service settings from WEB-INF/config/config.properties under the servlet context. These
 * are a cmd switch, a log directory, the upstream service's IP, command port, data port and server
 * name, a client socket port, and a DSTS name. load must run before the getters; until then they
 * return null, 0 or false. configPath is only recorded and points to MonitorConfig.properties in
 * the same directory.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.servlet.ServletContext;

public class MonitorConfig
{
	private String logPath;//日志路径
	private String configPath; //配置文件路径及名称
	private boolean useCmd = false; //是否使用cmd

	private String ip; //服务ip
	private int cmdPort; //CMD端口
	private int dataPort; //DATA端口
	private String serverName;
	private int socketPort;//SOCKET端口

	private String dstsName;

	public boolean load(ServletContext ctx)
	{
		//绝对路径
		configPath = ctx.getRealPath("WEB-INF" + File.separator + "config" + File.separator + "MonitorConfig.properties");
		//读取指定的配置文件
		String configPathDir = ctx.getRealPath("WEB-INF" + File.separator + "config");
		String filePath = configPathDir + File.separator + "config.properties";
		FileInputStream s = null;
		try
		{
			// A missing file throws here and leaves every setting at its default with logPath
			// null, so the WEB-INF/log fallback below applies.
			s = new FileInputStream(filePath);
			Properties p = new Properties();
			p.load(s);
			String key = p.getProperty("useCmd");
			if(null != key)
			{
				// Only the text true, in any letter case, turns cmd mode on; any other value gives
				// false.
				useCmd = key.equalsIgnoreCase("true");
			}
			else
			{
				useCmd = false;
			}
			logPath = p.getProperty("logPath");
		
			ip = p.getProperty("CADTSIp");
			// A missing or non-numeric port makes parseInt throw. The catch only prints the error,
			// so this field and every field read after it keep their previous values.
			cmdPort = Integer.parseInt(p.getProperty("CADTSCmdPort"));
			dataPort = Integer.parseInt(p.getProperty("CADTSDataPort"));
			serverName = p.getProperty("CADTSServName");

			socketPort = Integer.parseInt(p.getProperty("clieatSocketPort"));

			dstsName = p.getProperty("dstsName");				
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (s != null)
			{
				try
				{
					s.close();
				}
				catch (Exception e)
				{
					//ignore
				}
			}
		}
		// The log directory is created if missing; no logPath or a failed mkdirs triggers the
		// fallback.
		File file = (logPath == null) ? null : new File(logPath);
		if ((file == null) || (!file.exists() && !file.mkdirs()))
		{
			//设置如果出错时，使用工程目录下的log
			logPath = ctx.getRealPath("WEB-INF" + File.separator + "log");
		}
		// Returns true even when the file could not be read or parsed; such failures are only
		// printed.
		return true;
	}

	public String getIp()
	{
		return ip;
	}

	public int getCmdPort()
	{
		return cmdPort;
	}

	public int getDataPort()
	{
		return dataPort;
	}

	public String getServerName()
	{
		return serverName;
	}

	public int getSocketPort()
	{
		return socketPort;
	}

	public String getDstsName()
	{
		return dstsName;
	}

	public String getLogPath()
	{
		return logPath;
	}

	public void reset()
	{
	}

	public String getConfigPath()
	{
		return configPath;
	}

	public boolean isUseCmd()
	{
		return useCmd;
	}
}
