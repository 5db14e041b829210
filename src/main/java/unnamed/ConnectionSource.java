package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 连接源.
 * 
 */
public interface ConnectionSource
{
    /**
     * 开始连接.
     * 
     * @return 如果连接源创建成功，返回true，否则返回false；
     */
    public boolean connect();

    /**
     * 获得连接.
     * 
     * @return 数据库连接
     */
    public Connection getConnection() throws SQLException;

    /**
     * 关闭连接或连接池.
     * 
     */
    public void close();
}
