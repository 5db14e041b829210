/*
 * Reads and writes LogData records over JDBC connections supplied by the caller, which this class
 * never closes; statements and result sets are closed in finally blocks through BaseDao helpers.
 * Queries and deletes are built from optional LogTime bounds, inclusive on both ends and swapped
 * when given backwards, plus column-equals criteria from a LinkedHashMap. Placeholder values are
 * gathered in the same order the SQL builders emit their "?": start time, end time, then criteria
 * values in the map's insertion order, which keeps the two walks aligned. Inserts are sent as JDBC
 * batches through one prepared statement, and purgeBefore deletes by time and then, optionally,
 * every log of orders found by status.
 */
package unnamed;

import allone.component.log.bank.comm.db.Column_LogData;
import allone.component.log.bank.comm.db.LogData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * LogData数据层操作
 */
public class LogDataDao extends BaseDao {
    /**
     * Table used by insertAll, the finders, the SQL builders and purgeBefore; insertRecords,
     * deleteRange and buildDeleteRangeSql take a table name instead.
     */
    public static final String TABLE_NAME = "LogData";

    public LogDataDao() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean createTable(Connection con) throws SQLException {
        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS makes repeated calls harmless. The method returns true whenever execute
        // does not throw, including when the table already existed.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(\r\n");
        // LogUID is an auto-increment primary key, which is why ordinary inserts leave it out and
        // let the database assign it.
        sb.append('`').append(Column_LogData.LogUID.name()).append("`  bigint(20) NOT NULL AUTO_INCREMENT,\r\n");
        sb.append('`').append(Column_LogData.Account.name()).append("`  bigint(20),\r\n");
        sb.append('`').append(Column_LogData.LogTime.name()).append("`  datetime,\r\n");
        sb.append('`').append(Column_LogData.LogSpec.name()).append("`  text,\r\n");
        sb.append('`').append(Column_LogData.OrderUID.name()).append("`  varchar(50),\r\n");
        sb.append('`').append(Column_LogData.OrderHandler.name()).append("`  varchar(100),\r\n");
        sb.append('`').append(Column_LogData.OrderOperate.name()).append("`  varchar(100),\r\n");
        sb.append('`').append(Column_LogData.OrderStatus.name()).append("`  varchar(100),\r\n");
        sb.append('`').append(Column_LogData.OrderHandlerSpec.name()).append("`  text,\r\n");
        sb.append('`').append(Column_LogData.OrderOperateSpec.name()).append("`  text,\r\n");
        sb.append('`').append(Column_LogData.OrderStatusSpec.name()).append("`  text,\r\n");
        sb.append('`').append(Column_LogData.OrderOtherSpec.name()).append("`  text,\r\n");
        sb.append('`').append(Column_LogData.BankCode.name()).append("`  varchar(50),\r\n");
        sb.append('`').append(Column_LogData.BankMsg.name()).append("`  text,\r\n");
        sb.append("PRIMARY KEY (`").append(Column_LogData.LogUID.name()).append("`)\r\n");
        // The backquoted names, AUTO_INCREMENT and ENGINE clause are MySQL syntax; the table uses
        // InnoDB and utf8.
        sb.append(")ENGINE=InnoDB DEFAULT CHARACTER SET=utf8 COLLATE=utf8_general_ci AUTO_INCREMENT=1\r\n");
        PreparedStatement objStat = con.prepareStatement(sb.toString());
        try {
            objStat.execute();
        } finally {
            closeStatement(objStat);
        }
        return true;
    }

    /**
     * 保存列表
     */
    public synchronized void insertAll(final List objList, final Connection con) throws SQLException {
        // Passing false leaves LogUID to the database. The method is synchronized on this DAO, so
        // concurrent callers insert one list at a time.
        insertRecords(TABLE_NAME, objList, con, false);
    }

    protected void insertRecords(final String tableName, final List objList, final Connection con, final boolean insertLogUid) throws SQLException {
        // An empty list returns before any statement is prepared, so nothing is sent to the
        // database.
        if (objList.isEmpty()) {
            return;
        }
        PreparedStatement objStat = null;
        try {
            int batchCount = 0;
            // One statement serves every row; each row's values are bound and added to the batch.
            String sql = buildInsertSql(tableName, insertLogUid);
            objStat = con.prepareStatement(sql);
            for (Iterator iter = objList.iterator(); iter.hasNext();) {
                LogData ld = (LogData) iter.next();
                String content = ld.getBankMsg();
                if (insertLogUid) {
                    // The value order must match buildInsertSql's column list, with BankMsg second
                    // to last and Account last: 14 values with LogUID first, or 13 without it.
                    bindParams(objStat, new Object[]{ld.getLogUID(), ld.getLogTime(), ld.getLogSpec(), ld.getOrderUID(), ld.getOrderHandler(), ld.getOrderOperate(), ld.getOrderStatus(), ld
                            .getOrderHandlerSpec(), ld.getOrderOperateSpec(), ld.getOrderStatusSpec(), ld.getOrderOtherSpec(), ld.getBankCode(), content, ld.getAccount()});
                } else {
                    bindParams(objStat, new Object[]{ld.getLogTime(), ld.getLogSpec(), ld.getOrderUID(), ld.getOrderHandler(), ld.getOrderOperate(), ld.getOrderStatus(), ld.getOrderHandlerSpec(),
                            ld.getOrderOperateSpec(), ld.getOrderStatusSpec(), ld.getOrderOtherSpec(), ld.getBankCode(), content, ld.getAccount()});
                }
                objStat.addBatch();
                batchCount++;

                // A batch is sent every 500 rows to bound its size. For 1203 records, batches go
                // at rows 500 and 1000, and the final executeBatch sends the remaining 203.
                if (batchCount >= 500) {
                    objStat.executeBatch();
                    batchCount = 0;
                }
            }
            objStat.executeBatch();
        } finally {
            closeStatement(objStat);
        }
    }

    /**
     * 保存日志
     */
    public void insert(LogData obj, final Connection con) throws SQLException {
        // A single record goes through insertAll as a one-element list and gets the same locking
        // and batching.
        insertAll(Arrays.asList(obj), con);
    }

    /**
     * 通过UID查找
     * 
     * @return 找到返回，否则返回null
     */
    public LogData findByUid(final long uid, final Connection con) throws SQLException {
        // The only criterion is LogUID, with no time bounds. The first matching row is returned,
        // or null when none matches.
        LinkedHashMap map = new LinkedHashMap();
        map.put(Column_LogData.LogUID, Long.valueOf(uid));
        List list = this.findByRange(null, null, map, con);
        if (list.isEmpty()) {
            return null;
        } else {
            return (LogData) list.get(0);
        }
    }
    
    /**
     * 根据 orderUid 查询日志数据.
     * <br/> 未限定时间范围.
     * 
     * @return 返回日志列表.
     */
    public List findByOrderUid(String orderUid, Connection con) throws SQLException {
        LinkedHashMap param = new LinkedHashMap();
        param.put(Column_LogData.OrderUID, orderUid);
        // No time bounds, so logs of this order from any time are returned.
        return this.findByRange(null, null, param, con);
    }

    /**
     * 查询时间范围内的日志数据 containe startTime, endTime
     * 
     * @param startTime 起始时间
     * @param endTime 结束时间
     */
    public List findByTimeRange(Date startTime, Date endTime, Connection con) throws SQLException {
        return findByRange(startTime, endTime, null,con);
    }

    /**
     * 删除指定时间以前的数据(包括指定时间的日志)
     */
    protected void deleteBefore(final String tableName, final Date time, Connection con) throws SQLException {
        // Only an end time is given, which gives "LogTime<=?", so logs at exactly the given time
        // are deleted too. A null time adds no condition and deletes every row of the table.
        deleteRange(tableName, null, time, con);
    }

    /**
     * 删除指定时间以后的数据（包括指定时间开始的日志）
     */
    protected void deleteAfter(final String tableName, final Date time, Connection con) throws SQLException {
        // Only a start time is given, which gives "LogTime>=?", so the bound is inclusive. A null
        // time deletes the whole table.
        deleteRange(tableName, time, null, con);
    }

    protected void deleteRange(final String tableName, Date startTime, Date endTime, Connection con) throws SQLException {
        // Reversed bounds are swapped only when both are set. For example, start 10:00 and end
        // 09:00 become 09:00 to 10:00.
        if (startTime != null && endTime != null && startTime.after(endTime)) {
            // 调换顺序
            Date temp = startTime;
            startTime = endTime;
            endTime = temp;
        }
        // Only non-null bounds become parameters, matching the one or two placeholders
        // buildDeleteRangeSql emits.
        List params = new LinkedList();
        if (startTime != null) {
            params.add(startTime);
        }
        if (endTime != null) {
            params.add(endTime);
        }
        PreparedStatement objStat = null;
        try {
            String sql = buildDeleteRangeSql(tableName, startTime, endTime);
            objStat = con.prepareStatement(sql);
            bindParams(objStat, params.toArray(new Object[0]));
            objStat.execute();
        } finally {
            closeStatement(objStat);
        }
    }

    public List findBefore(final Date time, final LinkedHashMap criteria, Connection con) throws SQLException {
        // Gives "LogTime<=time", ANDed with each criterion; a null time drops the time condition.
        return findByRange(null, time, criteria, con);
    }

    public List findAfter(final Date time, final LinkedHashMap criteria, Connection con) throws SQLException {
        // Gives "LogTime>=time", ANDed with each criterion.
        return findByRange(time, null, criteria, con);
    }

    /**
     * 查找日志记录.
     * 
     * @param startTime 起始时间.
     * @param endTime 结束时间.
     * @param criteria 查询表达式.
     */
    public List findByRange(Date startTime, Date endTime, final LinkedHashMap criteria, Connection con) throws SQLException {
        // Same swap as deleteRange, so a reversed range still matches rows instead of none.
        if (startTime != null && endTime != null && startTime.after(endTime)) {
            // 调换顺序
            Date temp = startTime;
            startTime = endTime;
            endTime = temp;
        }
        List list = new LinkedList();
        List params = new LinkedList();
        if (startTime != null) {
            params.add(startTime);
        }
        if (endTime != null) {
            params.add(endTime);
        }
        // Criteria values follow the entry order of the map, the same order buildSelectSql walks
        // for the column names. With start, end and {OrderUID: "A1"}, the SQL ends "LogTime>=? and
        // LogTime<=? and OrderUID=? " and the parameters are [start, end, "A1"].
        if (criteria != null) {
            Set set = criteria.entrySet();
            for (Iterator iter = set.iterator(); iter.hasNext();) {
                Map.Entry ent = (Map.Entry) iter.next();
                params.add(ent.getValue());
            }
        }
        PreparedStatement objStat = null;
        ResultSet objSet = null;
        try {
            String sql = buildSelectSql(startTime, endTime, criteria);
            objStat = con.prepareStatement(sql);
            bindParams(objStat, params.toArray(new Object[0]));
            objSet = objStat.executeQuery();
            // Each row becomes a LogData through mapRow. No matching rows gives an empty list,
            // never null.
            while (objSet.next()) {
                LogData obj = mapRow(objSet);
                list.add(obj);
            }
        } finally {
            closeStatementAndResult(objStat,objSet);
        }
        return list;
    }

    /**
     * 查询日志中所有存在的orderUid列表 execute sql:
     * <li>select DISTINCT OrderUID from LogData where OrderStatus=? </li> or
     * OrderStatus = ？，。。。。。
     * 
     * @param statusCollection 条件状态集合
     */
    private Set selectOrderUids(final Set statusCollection,Connection con) throws SQLException {
        Set set = new HashSet();
        // A null or empty status set returns an empty set without querying.
        if (statusCollection == null || statusCollection.isEmpty()) {
            return set;
        }
        PreparedStatement objStat = null;
        ResultSet objSet = null;
        try {
            String sql = buildDistinctOrderUidSql(statusCollection);
            objStat = con.prepareStatement(sql);
            // Each status fills one "OrderStatus=?" joined by OR. The order of the set does not
            // change the result, since every placeholder tests the same column.
            bindParams(objStat, statusCollection.toArray(new Object[0]));
            objSet = objStat.executeQuery();
            while (objSet.next()) {
                // The query selects only OrderUID, so column 1 is that value. The HashSet drops
                // any duplicates left over.
                String str = objSet.getString(1);
                set.add(str);
            }
        } finally {
            closeStatementAndResult(objStat,objSet);
        }
        return set;
    }

    /**
     * select DISTINCT OrderUID from LogData where OrderStatus=? or OrderStatus = ？，。。。。。
     */
    protected static String buildDistinctOrderUidSql(final Set statusCollection) {
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder("select DISTINCT ").append(Column_LogData.OrderUID.name()).append(" from ").append(TABLE_NAME).toString());
        if (statusCollection != null && !statusCollection.isEmpty()) {
            sb.append(" where ");
            // "or " goes before every clause but the first. Three statuses give "where
            // OrderStatus=? or OrderStatus=? or OrderStatus=? ".
            for (int i = 0; i < statusCollection.size(); ++i) {
                if (i > 0) {
                    sb.append("or ");
                }
                sb.append(Column_LogData.OrderStatus.name()).append("=? ");
            }
        }
        return sb.toString();
    }

    /**
     * 映射为对象
     */
    protected LogData mapRow(final ResultSet rs) throws SQLException {
        // Columns are read by name, so their order in the table does not matter. By JDBC rules,
        // getLong and getInt return 0 for SQL NULL.
        LogData obj = new LogData();
        obj.setLogUID(rs.getLong(Column_LogData.LogUID.name()));
        obj.setLogTime(rs.getTimestamp(Column_LogData.LogTime.name()));
        obj.setLogSpec(rs.getString(Column_LogData.LogSpec.name()));
        obj.setOrderUID(rs.getString(Column_LogData.OrderUID.name()));
        obj.setOrderHandler(rs.getInt(Column_LogData.OrderHandler.name()));
        obj.setOrderOperate(rs.getInt(Column_LogData.OrderOperate.name()));
        obj.setOrderStatus(rs.getInt(Column_LogData.OrderStatus.name()));
        obj.setOrderHandlerSpec(rs.getString(Column_LogData.OrderHandlerSpec.name()));
        obj.setOrderOperateSpec(rs.getString(Column_LogData.OrderOperateSpec.name()));
        obj.setOrderStatusSpec(rs.getString(Column_LogData.OrderStatusSpec.name()));
        obj.setOrderOtherSpec(rs.getString(Column_LogData.OrderOtherSpec.name()));
        obj.setBankCode(rs.getString(Column_LogData.BankCode.name()));
        obj.setBankMsg(rs.getString(Column_LogData.BankMsg.name()));
        obj.setAccount(rs.getLong(Column_LogData.Account.name()));
        return obj;
    }

    /**
     * 依据 startTime、endTime、criteria生成一个删除语句
     * 
     * delete from LogData where LogTime>=? and LogTime<=? and column1=? and column2=? and column3=?
     */
    protected static String buildDeleteSql(final Date startTime, final Date endTime, final LinkedHashMap criteria) {
        // andCount records whether a clause was already written, so "and " goes only between
        // clauses.
        int andCount = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("delete  from ").append(TABLE_NAME);
        // When both times are null, criteria must be non-null because isEmpty is called on it.
        // With no times and empty criteria, the statement has no WHERE and deletes every row.
        if (startTime == null && endTime == null && criteria.isEmpty()) {
            return sb.toString();
        }
        sb.append(" where ");
        if (startTime != null) {
            sb.append(Column_LogData.LogTime.name()).append(">=? ");
            andCount++;
        }
        if (endTime != null) {
            if (andCount > 0) {
                sb.append("and ");
            }
            sb.append(Column_LogData.LogTime.name()).append("<=? ");
            andCount++;
        }
        if (criteria == null || criteria.isEmpty()) {
            return sb.toString();
        }
        Set set = criteria.entrySet();
        for (Iterator iter = set.iterator(); iter.hasNext();) {
            Map.Entry ent = (Map.Entry) iter.next();
            if (andCount > 0) {
                sb.append("and ");
            }
            // Criteria keys must be Column_LogData constants; the cast fails for any other key
            // type.
            Column_LogData columnName = (Column_LogData) ent.getKey();
            sb.append(columnName.name()).append("=? ");
            andCount++;
        }
        return sb.toString();
    }

    /**
     * Has the same time clauses as buildDeleteSql but no criteria. For a 09:00 to 10:00 range it
     * gives "delete from T where LogTime>=? and LogTime<=? ".
     */
    protected static String buildDeleteRangeSql(String tableName, final Date startTime, final Date endTime) {
        int andCount = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("delete from ").append(tableName).append(" ");
        if (startTime == null && endTime == null) {
            return sb.toString();
        }
        sb.append("where ");
        if (startTime != null) {
            sb.append(Column_LogData.LogTime.name()).append(">=? ");
            andCount++;
        }
        if (endTime != null) {
            if (andCount > 0) {
                sb.append("and ");
            }
            sb.append(Column_LogData.LogTime.name()).append("<=? ");
            andCount++;
        }
        return sb.toString();
    }

    /**
     * Has the same clause building as buildDeleteSql, but a null criteria is allowed in every
     * case. With no times and no criteria it returns "select * from LogData", which selects every
     * row.
     */
    protected static String buildSelectSql(final Date startTime, final Date endTime, final LinkedHashMap criteria) {
        int andCount = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(TABLE_NAME);
        if (startTime == null && endTime == null && (criteria == null || criteria.isEmpty())) {
            return sb.toString();
        }
        sb.append(" where ");
        if (startTime != null) {
            sb.append(Column_LogData.LogTime.name()).append(">=? ");
            andCount++;
        }
        if (endTime != null) {
            if (andCount > 0) {
                sb.append("and ");
            }
            sb.append(Column_LogData.LogTime.name()).append("<=? ");
            andCount++;
        }
        // Returning here leaves the time-only clause, for example "... where LogTime<=? ".
        if (criteria == null || criteria.isEmpty()) {
            return sb.toString();
        }

        Set set = criteria.entrySet();
        for (Iterator iter = set.iterator(); iter.hasNext();) {
            Map.Entry ent = (Map.Entry) iter.next();
            if (andCount > 0) {
                sb.append("and ");
            }
            Column_LogData columnName = (Column_LogData) ent.getKey();
            sb.append(columnName.name()).append("=? ");
            andCount++;
        }
        return sb.toString();
    }

    /**
     * Only the optional leading LogUID column and its extra "?" change between the two forms. Any
     * column added here needs a matching placeholder and bind value in insertRecords.
     */
    private String buildInsertSql(final String tableName, final boolean insertLogUid) {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ").append(tableName);
        sb.append("(");
        if (insertLogUid) {
            sb.append(Column_LogData.LogUID.name()).append(",");
        }
        sb.append(Column_LogData.LogTime.name()).append(",");
        sb.append(Column_LogData.LogSpec.name()).append(",");
        sb.append(Column_LogData.OrderUID.name()).append(",");
        sb.append(Column_LogData.OrderHandler.name()).append(",");
        sb.append(Column_LogData.OrderOperate.name()).append(",");
        sb.append(Column_LogData.OrderStatus.name()).append(",");
        sb.append(Column_LogData.OrderHandlerSpec.name()).append(",");
        sb.append(Column_LogData.OrderOperateSpec.name()).append(",");
        sb.append(Column_LogData.OrderStatusSpec.name()).append(",");
        sb.append(Column_LogData.OrderOtherSpec.name()).append(",");
        sb.append(Column_LogData.BankCode.name()).append(",");
        sb.append(Column_LogData.BankMsg.name()).append(",");
        sb.append(Column_LogData.Account.name());
        sb.append(") ");
        sb.append("values (");
        if (insertLogUid) {
            sb.append("?,");
        }
        sb.append("?,?,?,?,?,?,?,?,?,?,?,?,?) ");
        String result = sb.toString();
        return result;
    }

    /**
     * 清除指定日期以前的日志
     * 
     * @param isPurgeAssociatedLogs 是否同时清除关联的日志
     */
    public synchronized void purgeBefore(final Date endTime, final boolean isPurgeAssociatedLogs, final Connection con) throws SQLException {
        // 清除时间以前的记录
        this.deleteBefore(TABLE_NAME, endTime, con);
        // Without the flag, only logs up to and including endTime are removed.
        if (isPurgeAssociatedLogs == false) {
            return;
        }
        // 清除关联订单的日志记录
        Set orderUids = selectOrderUids(getTableNames(),con);
        // Runs one delete statement per order. The nested synchronized calls re-enter the lock
        // purgeBefore already holds on this DAO, so they do not block.
        for (Iterator iter = orderUids.iterator(); iter.hasNext();) {
            String orderUid = (String) iter.next();
            deleteByOrderUid(orderUid,con);
        }
    }

    /**
     * With no time bounds the WHERE clause comes only from criteria, so an empty map deletes every
     * row of the table.
     */
    private synchronized void deleteByCriteria(LinkedHashMap criteria, Connection con) throws SQLException {
        PreparedStatement objStat = null;
        try {
            String sql = buildDeleteSql(null, null, criteria);
            objStat = con.prepareStatement(sql);
            Set set = criteria.entrySet();
            List params = new LinkedList();
            // Values are bound in the map's entry order, the same order buildDeleteSql used for
            // the column names.
            for (Iterator iter = set.iterator(); iter.hasNext();) {
                params.add(((Map.Entry) iter.next()).getValue());
            }
            bindParams(objStat, params.toArray(new Object[0]));
            objStat.execute();
        } finally {
            closeStatement(objStat);
        }
    }

    
    private synchronized void deleteByOrderUid(final String orderUid, Connection con) throws SQLException {
        LinkedHashMap map = new LinkedHashMap();
        // Deletes every log row of the order, whatever its time or status.
        map.put(Column_LogData.OrderUID, orderUid);
        deleteByCriteria(map,con);
    }

    protected Set getTableNames() {
        // Returns the success codes from the config of the inherited facade; purgeBefore uses them
        // as OrderStatus values.
        return this.facade.getConfig().getSuccessCodes();
    }
}
