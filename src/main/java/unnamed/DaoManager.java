/*
 * Owns database access for the log component. init wraps a DataSource in a DataSourceStore and a
 * TransactionManager, then makes sure the log table exists. After that, openConnection hands out
 * connections with auto-commit off. getDao and getDaoEx build table-access objects by reflection
 * from a name plus a suffix and cache them per name.
 */
package unnamed;

import allone.component.log.bank.comm.db.LogData;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.sql.DataSource;

public class DaoManager {

    /**
     * Keyed by simple class name for getDao and by name plus "EX" for getDaoEx, so both kinds
     * share one map without clashing.
     */
    private HashMap daoCache = new HashMap();

    private TransactionManager connections;

    private LogFacade2 facade;

    /**
     * Becomes true after a successful init, so later calls return at once without rebuilding
     * connections.
     */
    private boolean isOK = false;

    public DaoManager(LogFacade2 facade) {
        this.facade = facade;
    }

    public synchronized boolean init(DataSource ds) {
        if (isOK)
            return true;
        connections = new TransactionManager();
        DataSourceStore dbStore = new DataSourceStore(ds);
        // Short-circuit chain: a failed connect skips the later steps, and the schema check runs
        // only once connections can be handed out. Any false result closes the store.
        isOK = dbStore.connect()
                && connections.setConnectionSource(dbStore)
                && this.verifySchema();
        if (!isOK)
            dbStore.close();
        return isOK;
    }

    private boolean verifySchema() {
        Connection conn = null;
        try {
            conn = openConnection();

            // Resolves by simple name, so LogData maps to the LogDataDao class in this package.
            LogDataDao logDao = (LogDataDao)getDao(LogData.class);
            boolean result = logDao.createTable(conn);

            // Commits only when createTable reports success; otherwise the finally block closes
            // the connection without a commit.
            if (result)
                DbUtils.commit(conn);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                DbUtils.rollback(conn);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        } finally {
            DbUtils.close(conn);
        }
    }

    public BaseDao getDao(Class clazz)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException{
        return getDao(clazz.getSimpleName());
    }

    public BaseDao getDao(String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException{
        BaseDao result = (BaseDao)daoCache.get(className);
        if(result == null){
            // 包名 + classname + Dao
            String daoClassName = getClass().getPackage().getName() + "." + className + "Dao";
            try{
                Class daoClass = Class.forName(daoClassName);
                result = (BaseDao) daoClass.newInstance();
                result.setFacade(this.facade);
                daoCache.put(className, result);
            }catch(Exception ex){
                System.out.println("Init DB operator for " + className + " failed!");
                // The failure is printed and rethrown and nothing is cached, so the next call
                // tries the lookup again.
                throw ex;
            }
        }
        return result;
    }

    public BaseDao getDaoEx(String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException{
        BaseDao result = (BaseDao)daoCache.get(className + "EX");
        if(result == null){
            // 包名 + classname + DaoEX
            String daoClassName = getClass().getPackage().getName() + "." + className + "DaoEX";
            try{
                Class daoClass = Class.forName(daoClassName);
                result = (BaseDao) daoClass.newInstance();
                daoCache.put(className + "EX", result);
            }catch(Exception ex){
                System.out.println("Init DB operator for " + className + "EX" + " failed!");
                throw ex;
            }
        }
        return result;
    }

    public Connection openConnection() throws SQLException {
        Connection con = connections.getConnection();
        // Auto-commit is off, so callers must commit or roll back themselves, as verifySchema
        // does.
        con.setAutoCommit(false);
        return con;
    }
}
