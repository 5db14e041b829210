/*
 * Holds one eagerly created instance that starts a monitor client rooted at the config file's own
 * directory, registers heartbeat and database status tasks, and later destroys it. start must run
 * before stop or getClient, since client stays null until then.
 */
package unnamed;

import ex02.mtp.bankserver.config.ConfigCaptain;

import java.io.File;

import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.trade.task.DBTask;
import monitor.proxy.client.trade.task.HeartbeatTask;

public class ExchangeMonitorClientManager 
{
	private static ExchangeMonitorClientManager instance = new ExchangeMonitorClientManager();
	
	public static ExchangeMonitorClientManager getInstance()
	{
		return instance;
	}
	
	private MonitorClientCaptain client;
	
	public boolean start( String configFilePath )
	{
		// Here the monitor root is the config file's own directory: "C:\a\b.xml" gives "C:\a". A
		// path without a separator makes substring throw.
		String monitorRootPath=configFilePath.substring(0, configFilePath.lastIndexOf(File.separator));
		client = new MonitorClientCaptain(monitorRootPath, ConfigCaptain.getInstance().getCADTSProxyName());
	    client.init();
		client.registerTask(new HeartbeatTask(client));
		// Unlike the CADTS manager, this task uses its own status key and draws on DBCaptain's
		// shared connection rather than a new offer.
		client.registerTask(new DBTask(10,"DB_STATUS_EX02_MTP_BS",new DBCaptainConnectionProvider(), client));
	    return true;
	}
	
	public void stop()
	{
		client.destroy();
	}
	
	public MonitorClientCaptain getClient()
	{
		return client;
	}
}
