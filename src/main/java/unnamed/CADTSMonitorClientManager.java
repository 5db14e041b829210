/*
 * Holds one eagerly created instance that starts a monitor client rooted at the parent of the
 * config file's directory, registers a heartbeat task and a database status task on it, and later
 * destroys it. start must run before stop or getClient, since client stays null until then.
 */
package unnamed;

import ex.v01.mtp.exchange.api.server.config.ConfigCaptain;

import java.io.File;

import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.trade.task.DBTask;
import monitor.proxy.client.trade.task.HeartbeatTask;

public class CADTSMonitorClientManager 
{
	private static CADTSMonitorClientManager instance = new CADTSMonitorClientManager();
	
	public static CADTSMonitorClientManager getInstance()
	{
		return instance;
	}
	
	private MonitorClientCaptain client;
	
	public boolean start( String configFilePath )
	{
		// The monitor root is two separator levels above the config file: "C:\a\b\c.xml" gives
		// "C:\a". A path with fewer separators makes substring throw.
		String s=configFilePath.substring(0, configFilePath.lastIndexOf(File.separator));
		String monitorRootPath=s.substring(0, s.lastIndexOf(File.separator));
		client = new MonitorClientCaptain(monitorRootPath, ConfigCaptain.getInstance().getCADTSProxyName());
	    client.init();
		client.registerTask(new HeartbeatTask(client));
		// The database task gets a provider that builds and initializes a new connection source on
		// each getConnection call, and reports under the status key shown.
		client.registerTask(new DBTask(10,"DB_STATUS_EX02_API",new DBConnectionOfferProvider(), client));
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
