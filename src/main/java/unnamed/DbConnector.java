/*
 * Hands out JDBC connections from a DataSource looked up once through JNDI under a fixed name.
 * ensureDataSource must return true before getConnection is used, because getConnection reads
 * dataSource without checking it.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class DbConnector {
    protected DataSource dataSource;

    /**
     * Synchronized so concurrent callers share a single successful lookup; a failed lookup leaves
     * dataSource null, and the next call tries again.
     */
    public synchronized boolean ensureDataSource() {
        if (dataSource != null) {
            return true;
        }

        dataSource = lookupDataSource();
        return (dataSource != null);
    }

    public void close() {
    }

    public Connection getConnection() throws SQLException {
        return dataSource.getConnection();
    }

    /**
     * Any lookup failure is printed and yields null instead of an exception.
     */
    private DataSource lookupDataSource() {
        DataSource tempDs;
        try {
            InitialContext ic = new InitialContext();
            Hashtable ht = ic.getEnvironment();
            Enumeration enu = ht.elements();
            if (enu.hasMoreElements()) {
            }
            String jndiName = "java:comp/env/jdbc/QT01-QG";
            System.out.println("getDataSource::" + jndiName);
            tempDs = (DataSource) ic.lookup(jndiName);
            return tempDs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
