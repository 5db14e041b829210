/*
 * ConnectionSource backed by a DataSource that subclasses build in createDataSource: connect
 * stores it and reports whether one was made, getConnection borrows from it, and close does
 * nothing.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * 通过数据库连接池提供连接.
 * 
 */
public abstract class DataSourceConnectionSource implements ConnectionSource
{
    protected DataSource dataSource;

    @Override
    public boolean connect()
    {
        try
        {
            dataSource = createDataSource();

            if (dataSource != null)
                return true;

            return false;
        }
        catch (Exception e)
        {
            // Any exception while creating the pool is logged and reported as false instead of
            // thrown.
            Logger.error(e);
            return false;
        }
    }

    /**
     * 创建到数据库的连接池.
     * 
     */
    protected abstract DataSource createDataSource();

    @Override
    public Connection getConnection() throws SQLException
    {
        // Needs a successful connect first, since dataSource is only assigned there.
        return dataSource.getConnection();
    }

    @Override
    public void close()
    {
    }

}
