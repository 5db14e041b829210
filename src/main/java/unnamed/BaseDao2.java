/*
 * Base for data-access classes: setConnector injects the DbConnector that getConnection delegates
 * to, and toTimestamp converts a java.util.Date to a SQL Timestamp.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class BaseDao2 {

    private DbConnector connector = null;

    void setConnector(DbConnector connector) {
        this.connector = connector;
    }

    /**
     * Precondition: setConnector must have been called first, or this throws NullPointerException.
     */
    protected Connection getConnection() throws SQLException {
        return connector.getConnection();
    }

    /**
     * A null date gives null; otherwise the millisecond value carries over.
     */
    public static Timestamp toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return new Timestamp(date.getTime());
    }

}
