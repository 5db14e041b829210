/*
 * Reads and writes rows of the QT_Instrument table as QT_Instrument objects through plain JDBC.
 * Each instance method gets a connection from the inherited getConnection, prepares one statement,
 * binds values, runs it, and then closes the statement and the connection in a finally block,
 * whatever the outcome. Each static build*Sql method produces statement text, and its matching
 * set*Params method binds values in the same column order, so each pair must change together.
 * fromResultSet and fillFromResultSet map one result row back to an object by column label, and
 * the instrument column is the key for lookup, update, delete and upsert.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own and asks getConnection for a connection on every call, closing it
 * before returning, so calls share no state here and need no particular order.
 */
public class InstrumentDao extends BaseDao2 {

    /**
     * 根据合约编号删除
     *
     * @param instrument
     * @return
     * @throws SQLException
     */
    public int deleteByInstrument(String instrument) throws SQLException {
        // Returns the count reported by executeUpdate: 0 when no row has that instrument,
        // otherwise the number of rows removed. The return inside try is evaluated before finally
        // runs the cleanup, so the count survives it.
        Connection connection = null;
        PreparedStatement ps = null;
        int ret = 0;
        String sql = "delete from QT_Instrument where instrument=?";
        try {
            // If getConnection throws, both references are still null and the finally block skips
            // both closes.
            connection = getConnection();
            ps = connection.prepareStatement(sql);
            ps.setObject(1, instrument);
            ret = ps.executeUpdate();
            return ret;
        } finally {
            // Each close has its own try, so a failure closing the statement still lets the
            // connection close. Errors from either close are swallowed, so only an exception from
            // the statement work itself reaches the caller.
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存实体类，更新所有字段
     *
     * @param o
     * @return
     * @throws SQLException
     */
    public int insert(QT_Instrument o) throws SQLException {
        Connection connection = null;
        PreparedStatement ps = null;
        int ret = 0;
        // Built for the default table with sixteen placeholders, and setInsertParams must bind
        // exactly those sixteen values in column order.
        String sql = buildInsertSql();
        try {
            connection = getConnection();
            ps = connection.prepareStatement(sql);

            setInsertParams(ps, o);

            ret = ps.executeUpdate();
            return ret;
        } finally {
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 更新实体类,条件为实体类的主键
     *
     * @param o
     * @return
     * @throws SQLException
     */
    public int update(QT_Instrument o) throws SQLException {
        Connection connection = null;
        PreparedStatement ps = null;
        int ret = 0;
        // The where clause matches on the same instrument value that is also written as the first
        // set column. So this can change every other field but cannot rename a row's instrument,
        // and it returns 0 when no row has that key.
        String sql = buildUpdateSql();
        try {
            connection = getConnection();
            ps = connection.prepareStatement(sql);

            setUpdateParams(ps, o);

            ret = ps.executeUpdate();
            return ret;
        } finally {
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 插入实体类,或更新所有字段(若主键存在)
     *
     * @param o
     * @return
     * @throws SQLException
     */
    public int insertOrUpdate(QT_Instrument o) throws SQLException {
        Connection connection = null;
        PreparedStatement ps = null;
        int ret = 0;
        // Uses MySQL's ON DUPLICATE KEY UPDATE, which reports 1 for a new row, 2 for a changed
        // existing row and 0 when nothing changed. The returned number is therefore not a plain
        // row count.
        String sql = buildInsertOrUpdateSql();
        try {
            connection = getConnection();
            ps = connection.prepareStatement(sql);

            setInsertOrUpdateParams(ps, o);

            ret = ps.executeUpdate();
            return ret;
        } finally {
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 插入实体类,或更新所有字段(若主键存在)
     *
     * @param array
     * @return
     * @throws SQLException
     */
    public int insertOrUpdateAll(QT_Instrument[] array) throws SQLException {
        Connection connection = null;
        PreparedStatement ps = null;
        int ret = 0;
        String sql = buildInsertOrUpdateSql();
        try {
            connection = getConnection();
            ps = connection.prepareStatement(sql);

            // Every element is bound and queued on the one prepared statement. An empty array
            // queues nothing and yields 0, while a null element fails inside
            // setInsertOrUpdateParams before any row is sent.
            for (QT_Instrument o : array) {
                setInsertOrUpdateParams(ps, o);

                ps.addBatch();
            }
            // Negative codes from executeBatch, such as SUCCESS_NO_INFO (-2), are skipped rather
            // than subtracted: counts [1, 2, -2] give ret = 1 + 2 = 3.
            for (int c : ps.executeBatch()) {
                if (c > 0)
                    ret += c;
            }
            return ret;
        } finally {
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 查找所有对象
     *
     * @return
     * @throws SQLException
     */
    public QT_Instrument[] findAll() throws SQLException {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        List<QT_Instrument> list = new ArrayList<QT_Instrument>();
        // An empty table yields an empty array, never null.
        String sql = "select * from QT_Instrument";

        try {
            connection = getConnection();
            ps = connection.prepareStatement(sql);
            resultSet = ps.executeQuery();

            // Each row becomes a new object through fromResultSet. The result set is released when
            // its statement closes in the finally block, because JDBC closes a statement's current
            // ResultSet along with it.
            while (resultSet.next()) {
                QT_Instrument temp = fromResultSet(resultSet);

                list.add(temp);
            }
        } finally {
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
        return list.toArray(new QT_Instrument[0]);
    }

    /**
     * 按QT_Instrument表中的instrument 字段获取对象
     *
     * @param instrument
     * @return
     * @throws SQLException
     */
    public QT_Instrument findByInstrument(
            String instrument)
            throws SQLException {

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        String sql = "select * from QT_Instrument" + " where " + "instrument=?";
        try {
            connection = getConnection();
            ps = connection.prepareStatement(sql);

            ps.setObject(1, instrument);

            resultSet = ps.executeQuery();

            // No match returns null. When several rows share the instrument, only the first row
            // the driver returns is mapped.
            if (!resultSet.next()) return null;
            QT_Instrument temp = fromResultSet(resultSet);

            return temp;
        } finally {
            try {
                if (ps != null) ps.close();
            } catch (Exception e) {
            }
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 从sql返回结果中获取QT_Instrument对象
     *
     * @param resultSet
     * @return
     * @throws SQLException
     */
    public static QT_Instrument fromResultSet(ResultSet resultSet)
            throws SQLException {
        // Reads the row the cursor currently points at, so the caller must first have called
        // next() and got true. getInt and getDouble give 0 for SQL NULL, so a missing numeric
        // value cannot be told apart from a stored zero.
        QT_Instrument o = new QT_Instrument();

            o.setInstrument(resultSet.getString("instrument"));
            o.setMerchandiseName(resultSet.getString("merchandiseName"));
            o.setCurrencyName(resultSet.getString("currencyName"));
            o.setDigits(resultSet.getInt("digits"));
            o.setAmountPerLot(resultSet.getInt("amountPerLot"));
            o.setSpreadType(resultSet.getInt("SpreadType"));
            o.setSpreads(resultSet.getDouble("spreads"));
            o.setSpike(resultSet.getInt("spike"));
            o.setShade(resultSet.getInt("shade"));
            o.setExtraDigit(resultSet.getInt("extraDigit"));
            o.setAutoRates(resultSet.getInt("autoRates"));
            o.setTradeable(resultSet.getInt("tradeable"));
            o.setPriceValidTimeGap(resultSet.getInt("priceValidTimeGap"));
            o.setIsDead(resultSet.getInt("IsDead"));
            o.setDescription(resultSet.getString("description"));
            o.setMarketOpenTimeType(resultSet.getString("marketOpenTimeType"));

        return o;
    }

    /**
     * 从sql返回结果中获取QT_Instrument对象（仅修改引用对象）
     *
     * @param resultSet
     * @param o
     * @throws SQLException
     */
    public static void fillFromResultSet(ResultSet resultSet, QT_Instrument o)
            throws SQLException {

        // Same mapping as fromResultSet, but it overwrites all sixteen fields of the caller's
        // object instead of creating one. The two lists of column labels must stay identical.
        o.setInstrument(resultSet.getString("instrument"));
        o.setMerchandiseName(resultSet.getString("merchandiseName"));
        o.setCurrencyName(resultSet.getString("currencyName"));
        o.setDigits(resultSet.getInt("digits"));
        o.setAmountPerLot(resultSet.getInt("amountPerLot"));
        o.setSpreadType(resultSet.getInt("SpreadType"));
        o.setSpreads(resultSet.getDouble("spreads"));
        o.setSpike(resultSet.getInt("spike"));
        o.setShade(resultSet.getInt("shade"));
        o.setExtraDigit(resultSet.getInt("extraDigit"));
        o.setAutoRates(resultSet.getInt("autoRates"));
        o.setTradeable(resultSet.getInt("tradeable"));
        o.setPriceValidTimeGap(resultSet.getInt("priceValidTimeGap"));
        o.setIsDead(resultSet.getInt("IsDead"));
        o.setDescription(resultSet.getString("description"));
        o.setMarketOpenTimeType(resultSet.getString("marketOpenTimeType"));

    }

    /**
     * 设置预编译sql参数
     *
     * @param ps
     * @param o
     * @throws SQLException
     */
    public static void setInsertParams(
            PreparedStatement ps,
            QT_Instrument o)
            throws SQLException {
        // Index n must match the nth column in buildInsertSql's list. Swapping two lines binds
        // values to the wrong columns without any error when their types happen to be compatible.
        ps.setObject(1, o.getInstrument());
        ps.setObject(2, o.getMerchandiseName());
        ps.setObject(3, o.getCurrencyName());
        ps.setObject(4, o.getDigits());
        ps.setObject(5, o.getAmountPerLot());
        ps.setObject(6, o.getSpreadType());
        ps.setObject(7, o.getSpreads());
        ps.setObject(8, o.getSpike());
        ps.setObject(9, o.getShade());
        ps.setObject(10, o.getExtraDigit());
        ps.setObject(11, o.getAutoRates());
        ps.setObject(12, o.getTradeable());
        ps.setObject(13, o.getPriceValidTimeGap());
        ps.setObject(14, o.getIsDead());
        ps.setObject(15, o.getDescription());
        ps.setObject(16, o.getMarketOpenTimeType());
    }

    /**
     * 生成sql语句，用于插入一个QT_Instrument对象
     *
     * @return
     */

    public static String buildInsertSql(String... tableNames) {
        // Only the first table name is used and any further names are ignored. With no argument,
        // as every instance method here calls it, the default table QT_Instrument is targeted. The
        // name is placed in the text by String.format rather than bound as a parameter.
        String tableName = null;
            if (tableNames.length <= 0) {
                tableName = "QT_Instrument";
            }
            else
                tableName = tableNames[0];

        StringBuilder sql = new StringBuilder();
        sql.append(String.format("insert into %s", tableName));
        sql.append("(");
        sql.append("instrument,");
        sql.append("merchandiseName,");
        sql.append("currencyName,");
        sql.append("digits,");
        sql.append("amountPerLot,");
        sql.append("SpreadType,");
        sql.append("spreads,");
        sql.append("spike,");
        sql.append("shade,");
        sql.append("extraDigit,");
        sql.append("autoRates,");
        sql.append("tradeable,");
        sql.append("priceValidTimeGap,");
        sql.append("IsDead,");
        sql.append("description,");
        sql.append("marketOpenTimeType");
        sql.append(")");
        // Sixteen placeholders, one for each column listed above, in the same order.
        sql.append(" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        return sql.toString();
    }

    /**
     * 设置预编译sql参数
     *
     * @param ps
     * @param o
     * @throws SQLException
     */
    public static void setUpdateParams(
            PreparedStatement ps,
            QT_Instrument o)
            throws SQLException {
        // Indexes 1 to 16 fill the set clause of buildUpdateSql, and index 17 fills its where
        // clause with the same instrument value as index 1.
        ps.setObject(1, o.getInstrument());
        ps.setObject(2, o.getMerchandiseName());
        ps.setObject(3, o.getCurrencyName());
        ps.setObject(4, o.getDigits());
        ps.setObject(5, o.getAmountPerLot());
        ps.setObject(6, o.getSpreadType());
        ps.setObject(7, o.getSpreads());
        ps.setObject(8, o.getSpike());
        ps.setObject(9, o.getShade());
        ps.setObject(10, o.getExtraDigit());
        ps.setObject(11, o.getAutoRates());
        ps.setObject(12, o.getTradeable());
        ps.setObject(13, o.getPriceValidTimeGap());
        ps.setObject(14, o.getIsDead());
        ps.setObject(15, o.getDescription());
        ps.setObject(16, o.getMarketOpenTimeType());
        ps.setObject(17, o.getInstrument());
    }

    /**
     * 生成sql语句，用于更新一个QT_Instrument对象
     *
     * @return
     */
    public static String buildUpdateSql(String... tableNames) {
        // The table is chosen the same way as in buildInsertSql: the first name given, or
        // QT_Instrument when none is given.
        String tableName = null;
            if (tableNames.length <= 0) {
                tableName = "QT_Instrument";
            }
            else
                tableName = tableNames[0];

        StringBuilder sql = new StringBuilder();
        sql.append(String.format("update %s", tableName));
        sql.append(" set ");
        sql.append("instrument=?,");
        sql.append("merchandiseName=?,");
        sql.append("currencyName=?,");
        sql.append("digits=?,");
        sql.append("amountPerLot=?,");
        sql.append("SpreadType=?,");
        sql.append("spreads=?,");
        sql.append("spike=?,");
        sql.append("shade=?,");
        sql.append("extraDigit=?,");
        sql.append("autoRates=?,");
        sql.append("tradeable=?,");
        sql.append("priceValidTimeGap=?,");
        sql.append("IsDead=?,");
        sql.append("description=?,");
        sql.append("marketOpenTimeType=?");
        sql.append(" where ");
        // This is the only condition, so the update touches every row that has this instrument.
        sql.append("instrument=?");

        return sql.toString();
    }

    /**
     * 设置预编译sql参数
     *
     * @param ps
     * @param o
     * @throws SQLException
     */
    public static void setInsertOrUpdateParams(
            PreparedStatement ps,
            QT_Instrument o)
            throws SQLException {
        // Binds thirty-one values. Indexes 1 to 16 fill the insert values list, and 17 to 31
        // repeat fields 2 to 16 for the update clause, which leaves instrument out, so an existing
        // row keeps its key. Index 17 is merchandiseName, matching the first name after UPDATE.
        ps.setObject(1, o.getInstrument());
        ps.setObject(2, o.getMerchandiseName());
        ps.setObject(3, o.getCurrencyName());
        ps.setObject(4, o.getDigits());
        ps.setObject(5, o.getAmountPerLot());
        ps.setObject(6, o.getSpreadType());
        ps.setObject(7, o.getSpreads());
        ps.setObject(8, o.getSpike());
        ps.setObject(9, o.getShade());
        ps.setObject(10, o.getExtraDigit());
        ps.setObject(11, o.getAutoRates());
        ps.setObject(12, o.getTradeable());
        ps.setObject(13, o.getPriceValidTimeGap());
        ps.setObject(14, o.getIsDead());
        ps.setObject(15, o.getDescription());
        ps.setObject(16, o.getMarketOpenTimeType());
        ps.setObject(17, o.getMerchandiseName());
        ps.setObject(18, o.getCurrencyName());
        ps.setObject(19, o.getDigits());
        ps.setObject(20, o.getAmountPerLot());
        ps.setObject(21, o.getSpreadType());
        ps.setObject(22, o.getSpreads());
        ps.setObject(23, o.getSpike());
        ps.setObject(24, o.getShade());
        ps.setObject(25, o.getExtraDigit());
        ps.setObject(26, o.getAutoRates());
        ps.setObject(27, o.getTradeable());
        ps.setObject(28, o.getPriceValidTimeGap());
        ps.setObject(29, o.getIsDead());
        ps.setObject(30, o.getDescription());
        ps.setObject(31, o.getMarketOpenTimeType());
    }

    /**
     * 生成sql语句，用于插入一个QT_Instrument对象，主键存在时更新其余字段
     *
     * @return
     */
    public static String buildInsertOrUpdateSql(String... tableNames) {
        // The table is chosen the same way as in the other builders.
        String tableName = null;
            if (tableNames.length <= 0) {
                tableName = "QT_Instrument";
            }
            else
                tableName = tableNames[0];

        StringBuilder sql = new StringBuilder();
        sql.append(String.format("insert into %s", tableName));
        sql.append(" (");
        sql.append("instrument,");
        sql.append("merchandiseName,");
        sql.append("currencyName,");
        sql.append("digits,");
        sql.append("amountPerLot,");
        sql.append("SpreadType,");
        sql.append("spreads,");
        sql.append("spike,");
        sql.append("shade,");
        sql.append("extraDigit,");
        sql.append("autoRates,");
        sql.append("tradeable,");
        sql.append("priceValidTimeGap,");
        sql.append("IsDead,");
        sql.append("description,");
        sql.append("marketOpenTimeType");
        sql.append(")");
        // The update list names the fifteen non-instrument columns in the same order in which
        // setInsertOrUpdateParams binds indexes 17 to 31. Adding a column therefore means adding
        // it here twice and binding it twice there.
        sql.append(" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)  ON DUPLICATE KEY UPDATE merchandiseName=?,currencyName=?,digits=?,amountPerLot=?,SpreadType=?,spreads=?,spike=?,shade=?,extraDigit=?,autoRates=?,tradeable=?,priceValidTimeGap=?,IsDead=?,description=?,marketOpenTimeType=?");

        return sql.toString();
    }


}
