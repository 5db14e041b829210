/*
 * Base for the package's table-access classes. Each subclass creates its own table through
 * createTable on a supplied connection and receives the shared LogFacade2 through setFacade.
 * Subclasses use the static helpers to close JDBC resources and to bind an array of values to a
 * prepared statement according to each value's runtime type.
 */
package unnamed;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

public abstract class BaseDao {
    /**
     * Stays null until setFacade runs; DaoManager.getDao calls setFacade right after creating an
     * instance by reflection.
     */
    protected LogFacade2 facade;

    /**
     * 初始化建表操作
     * @param conn
     * @return true：初始化成功
     */
    abstract public boolean createTable(Connection conn) throws SQLException;

    /**
     * @param logFacade the logFacade to set
     */
    public void setFacade(LogFacade2 logFacade) {
        this.facade = logFacade;
    }

    protected static void closeStatement(Statement st){
        DbUtils.close(st);
    }

    protected static void closeResultSet(ResultSet rs){
        DbUtils.close(rs);
    }

    /**
     * The result set is closed before its statement, because a result set belongs to the statement
     * that produced it.
     */
    protected static void closeStatementAndResult(Statement st, ResultSet rs){
        DbUtils.close(rs);
        DbUtils.close(st);
    }

    /**
     * Binds params in array order to 1-based placeholders and picks the typed setter from each
     * value's runtime class. For example, {"a", 5, null} sets position 1 as a string, position 2
     * as an int and position 3 as SQL NULL typed VARCHAR.
     */
    protected static void bindParams(PreparedStatement st, Object[] params) throws SQLException{
        if(params == null)     // 参数数组可以为空
            return;
        int index = 1;
        for(Object param : params)
            if(param == null){
                st.setNull(index++, java.sql.Types.VARCHAR);
            }else if(param instanceof String){
                st.setString(index++, (String)param);
            }else if(param instanceof Integer){
                st.setInt(index++, (Integer)param);
            }else if(param instanceof Long){
                st.setLong(index++, (Long)param);
            }else if(param instanceof Double){
                st.setDouble(index++, (Double)param);
            }else if(param instanceof java.util.Date){
                java.util.Date dbTime = (java.util.Date)param;
                java.sql.Timestamp data = new Timestamp(dbTime.getTime());
                st.setTimestamp(index++, data);
            }else if(param instanceof Boolean){
                st.setBoolean(index++,(Boolean)param);
            }else if(param instanceof Float){
                st.setFloat(index++,(Float)param);
            }else if(param instanceof Enum){
                st.setString(index++,((Enum)param).name());
            }else if(param instanceof BigDecimal){
                st.setBigDecimal(index++,(BigDecimal)param);
            }else if(param instanceof Short){
                st.setShort(index++,(Short)param);
            }else if(param instanceof Byte){
                st.setByte(index++,(Byte)param);
            }else{
                st.setObject(index++, param);
            }
    }

}
