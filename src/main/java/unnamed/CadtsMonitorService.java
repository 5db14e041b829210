package unnamed;

import java.io.File;
import java.sql.Connection;

import jedi.v7.bankserver.config.ConfigCaptain;
import jedi.v7.bankserver.db.DBCaptain;

import monitor.comm.db.conn.DBConnectionInterface;
import monitor.proxy.client.captain.MonitorClientCaptain;
import monitor.proxy.client.trade.task.DBTask;
import monitor.proxy.client.trade.task.HeartbeatTask;

/**
 * CADTS proxy monitor service.
 */
public class CadtsMonitorService implements DBConnectionInterface
{
    private static CadtsMonitorService instance = new CadtsMonitorService();

    private MonitorClientCaptain monitorClient;

    public static CadtsMonitorService getInstance()
    {
        return instance;
    }

    public boolean startMonitor(String operationPath)
    {
        // The root is everything before the last separator, so "C:\app\run.bat" gives "C:\app"
        // ("/srv/app/run.sh" gives "/srv/app"). With no separator, lastIndexOf returns -1 and
        // substring throws.
        String rootDir = operationPath.substring(0, operationPath
                .lastIndexOf(File.separator));
        monitorClient = new MonitorClientCaptain(rootDir, ConfigCaptain.getInstance()
                .getCADTSProxyName());
        monitorClient.init();

        monitorClient.registerTask(new HeartbeatTask(monitorClient));
        // The database task takes this service as its connection source through getConnection.
        monitorClient.registerTask(new DBTask(
                10,
                "DB_STATUS_EX02_BS", this, monitorClient));
        
        // Always returns true; failures surface only as exceptions.
        return true;
    }

    public void stopMonitor()
    {
        // Valid only after startMonitor, because monitorClient is null until then.
        monitorClient.destroy();
    }

    public MonitorClientCaptain getMonitorClient()
    {
        return monitorClient;
    }

    public Connection getConnection()
    {
        return DBCaptain.getInstance().getConn();
    }
}
