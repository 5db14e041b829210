package unnamed;

import java.sql.Connection;
import java.util.HashMap;

/**
 * The quote gateway's database: the QT01-QG data source (JNDI) and one shared instance of each DAO.
 */
public class DbManager {
    private DbConnector connector = new DbConnector();

    private HashMap daos = new HashMap();

    /**
     * Looks up the data source and starts the heartbeat thread; false when the lookup fails.
     */
    public boolean start() {
        if (!connector.ensureDataSource()) {
            LogFacade.logWarn("[QuoteGateway: DB] data source not found!");
            return false;
        }
        new DbHeartbeatThread().start();
        return true;
    }

    public boolean isStopped() {
        return QuoteGateway2.isStopped();
    }

    /**
     * Opens and closes one connection, so a broken data source shows in the log.
     */
    public void heartbeat() {
        Connection con = null;
        try {
            con = connector.getConnection();
        } catch (Exception e) {
            LogFacade.logError(e);
        } finally {
            try {
                if (con != null)
                    con.close();
            } catch (Exception e) {
            }
        }
    }

    public synchronized BaseDao2 getDao(Class c) throws IllegalAccessException, InstantiationException {
        BaseDao2 dao = (BaseDao2) daos.get(c);
        if (dao == null) {
            dao = (BaseDao2) c.newInstance();
            dao.setConnector(connector);
            daos.put(c, dao);
        }
        return dao;
    }
}
