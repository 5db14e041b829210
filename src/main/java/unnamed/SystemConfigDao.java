/*
 * Reads and writes rows of the QT_SystemConfig table, with sixteen mapped columns per
 * QT_SystemConfig object. Each public instance method follows the same path: it builds the SQL
 * through a static builder, takes a connection from the inherited getConnection, binds values
 * through the matching static setter, executes, then closes the statement and the connection in a
 * finally block. The builders, setters and row readers share one column order, so a column added
 * to one must be added at the same position in every builder, every setter, mapRow and
 * fillFromResultSet. The static helpers accept an optional table name, so the same column layout
 * can target another table.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SystemConfigDao extends BaseDao2{
  /**
   * Removes every row with an unconditional delete and returns the driver's affected-row count,
   * which is 0 on an empty table.
   */
  public int deleteAll() throws SQLException {
    int counts = 0;
    Connection coon = null;
    PreparedStatement pre = null;
    String sql = "delete from QT_SystemConfig";
    try {
      coon = getConnection();
      pre = coon.prepareStatement(sql);
        counts = pre.executeUpdate();
    } finally {
      // Close failures are caught and dropped so they cannot replace an SQLException thrown in the
      // try block. The statement is closed before the connection that created it.
      try {
        if (pre != null) {
          pre.close();
        }
      } catch (Exception er) {
      }
      try {
        if (coon != null) {
          coon.close();
        }
      } catch (Exception er) {}
    }
    return counts;
  }
  /**
   * Adds one row with the plain insert and returns the affected count, normally 1. If the table
   * has a unique key that the row repeats, the driver raises an SQLException instead of
   * overwriting the row.
   */
  public int insert(QT_SystemConfig obj) throws SQLException{
    int counts = 0;
    Connection coon = null;
    PreparedStatement pre = null;
    String sql = buildInsertSql();
    try{
      coon = getConnection();
      pre = coon.prepareStatement(sql);
     
      // Binding must happen after prepareStatement and before executeUpdate. The sixteen indexes
      // line up with the column list from buildInsertSql.
      setInsertParams(pre,obj);
      counts = pre.executeUpdate();
    }finally{
      try {
		 if (pre != null)
		  pre.close();
	  }
	  catch (Exception er) {}
      try {
		  if (coon != null)
		  coon.close();
	  }
	  catch (Exception er) {}
    }

    return counts;
  }

  /**
   * The generated update has no WHERE clause, so every row in the table receives obj's sixteen
   * values. The return value is the number of rows the database reports as affected.
   */
  public int update(QT_SystemConfig obj) throws SQLException{
    int counts = 0;
    Connection coon = null;
    PreparedStatement pre = null;
    String sql = buildUpdateSql();
    try{
      coon = getConnection();
      pre = coon.prepareStatement(sql);
      
      setUpdateParams(pre,obj);
      counts = pre.executeUpdate();
    }finally{
    	try {
		  if (pre != null) {
			  pre.close();
		  }
	  } catch (Exception er) {
	  }
      
      try {
		  if (coon != null) {
			  coon.close();
		  }
	  } catch (Exception er) {
	  }
    }
    return counts;
  }

  /**
   * Upserts one row. The same values are bound twice so that a key clash turns the insert into an
   * update of the existing row. Under MySQL's counting, an inserted row reports 1, an updated row
   * 2 and an unchanged row 0, so the result is not a plain row count.
   */
  public int insertOrUpdate(QT_SystemConfig obj) throws SQLException{
    int counts = 0;
    Connection coon = null;
    PreparedStatement pre = null;
    String sql = buildInsertOrUpdateSql();
    try{
      coon = getConnection();
      pre = coon.prepareStatement(sql);
     
      setInsertOrUpdateParams(pre,obj);
      counts = pre.executeUpdate();
    }finally{
    	try {
		  if (pre != null) {
			  pre.close();
		  }
	  } catch (Exception er) {
	  }
      
      try {
		  if (coon != null) {
			  coon.close();
		  }
	  } catch (Exception er) {
	  }
    }
    return counts;
  }
  /**
   * This uses the upsert statement, not the plain insert, so rows whose key already exists are
   * overwritten rather than rejected. All rows go through one prepared statement and a single
   * executeBatch call.
   */
  public int insertBatch(QT_SystemConfig[] objs) throws SQLException {
    int counts = 0;
    Connection coon = null;
    PreparedStatement pre = null;
    String sql = buildInsertOrUpdateSql();
    try {
      coon = getConnection();
      pre = coon.prepareStatement(sql);
      // A null array throws NullPointerException here after the connection is open, and the
      // finally block still closes it. An empty array adds nothing, and the result stays 0.
      for (QT_SystemConfig obj : objs) {
        
        setInsertOrUpdateParams(pre, obj);
        pre.addBatch();
      }
      // Only positive entries are summed, because JDBC drivers may report
      // Statement.SUCCESS_NO_INFO (-2) or EXECUTE_FAILED (-3) for an entry. For example, results
      // {1, 2, -2} give 3.
      for (int r : pre.executeBatch()) {
        if (r > 0) {
          counts += r;
        }
      }
    } finally {
      try {
        if (pre != null) {
          pre.close();
        }
      } catch (Exception er) {
      }
      try {
        if (coon != null) {
          coon.close();
        }
      } catch (Exception er) {
      }
    }
    return counts;
  }
  /**
   * Loads every row into a fresh array. The array is empty when the table is empty and is never
   * null.
   */
  public QT_SystemConfig[] queryAll() throws SQLException{
    List<QT_SystemConfig> rtnList = new ArrayList();
    Connection coon = null;
    PreparedStatement pre = null;
    ResultSet rs = null;
    String sql = "select * from QT_SystemConfig";
    try {
      coon = getConnection();
      pre = coon.prepareStatement(sql);
    
      // rs is not closed by name; JDBC closes a statement's current ResultSet when that statement
      // is closed in the finally block.
      rs = pre.executeQuery();
      while(rs.next())
      {
        // Columns are read by name, so the column order of select * does not matter. Each of the
        // sixteen names must exist in the table, or the getter throws SQLException.
        rtnList.add(mapRow(rs));
      }
    } finally {
      try {
        if (pre != null) {
          pre.close();
        }
      } catch (Exception er) {
      }
      try {
        if (coon != null) {
          coon.close();
        }
      } catch (Exception er) {
      }
    }
    // Passing a zero-length array lets toArray allocate one of the exact size.
    return rtnList.toArray(new QT_SystemConfig[0]);
  }

  /**
   * Builds a new object from the current row without moving the cursor. SQL NULL in an int or
   * double column comes back as 0 from getInt or getDouble, so NULL and 0 look the same here;
   * string columns give null.
   */
  public static QT_SystemConfig mapRow(ResultSet rs) throws SQLException{
    QT_SystemConfig obj = new QT_SystemConfig();
       obj.setCloseStatus(rs.getInt("closeStatus"));
       obj.setCloseTimeInMil(rs.getInt("closeTimeInMil"));
       obj.setOpenTimeInMil(rs.getInt("openTimeInMil"));
       obj.setAutoClose(rs.getInt("autoClose"));
       obj.setBatchCurrency(rs.getString("batchCurrency"));
       obj.setTradeDay(rs.getString("tradeDay"));
       obj.setIsTradeable(rs.getInt("isTradeable"));
       obj.setIsMarginUsedIncludeComm(rs.getInt("isMarginUsedIncludeComm"));
       obj.setMarginType(rs.getInt("marginType"));
       obj.setHedgedMarginScale(rs.getDouble("hedgedMarginScale"));
       obj.setLotsDigits(rs.getInt("lotsDigits"));
       obj.setFirstQuoteStopOrderValidGap(rs.getDouble("firstQuoteStopOrderValidGap"));
       obj.setOrderActiveType(rs.getInt("orderActiveType"));
       obj.setIsOpenTradeable(rs.getInt("isOpenTradeable"));
       obj.setIsCloseTradeable(rs.getInt("isCloseTradeable"));
       obj.setIsCanOrder(rs.getInt("isCanOrder"));
      

    return obj;
  }

  /**
   * Reads the same columns as mapRow but writes them into a caller-supplied object, calling only
   * these sixteen setters on it.
   */
  public static void fillFromResultSet(ResultSet rs,QT_SystemConfig obj) throws SQLException{
       obj.setCloseStatus(rs.getInt("closeStatus"));
       obj.setCloseTimeInMil(rs.getInt("closeTimeInMil"));
       obj.setOpenTimeInMil(rs.getInt("openTimeInMil"));
       obj.setAutoClose(rs.getInt("autoClose"));
       obj.setBatchCurrency(rs.getString("batchCurrency"));
       obj.setTradeDay(rs.getString("tradeDay"));
       obj.setIsTradeable(rs.getInt("isTradeable"));
       obj.setIsMarginUsedIncludeComm(rs.getInt("isMarginUsedIncludeComm"));
       obj.setMarginType(rs.getInt("marginType"));
       obj.setHedgedMarginScale(rs.getDouble("hedgedMarginScale"));
       obj.setLotsDigits(rs.getInt("lotsDigits"));
       obj.setFirstQuoteStopOrderValidGap(rs.getDouble("firstQuoteStopOrderValidGap"));
       obj.setOrderActiveType(rs.getInt("orderActiveType"));
       obj.setIsOpenTradeable(rs.getInt("isOpenTradeable"));
       obj.setIsCloseTradeable(rs.getInt("isCloseTradeable"));
       obj.setIsCanOrder(rs.getInt("isCanOrder"));
    
  }
  /**
   * Index n binds the n-th column of buildInsertSql's list, from closeStatus at 1 to isCanOrder at
   * 16. setObject lets the driver choose the SQL type from each value's Java type.
   */
  public static void setInsertParams(PreparedStatement pre,QT_SystemConfig obj) throws SQLException{
          pre.setObject(1,obj.getCloseStatus());
          pre.setObject(2,obj.getCloseTimeInMil());
          pre.setObject(3,obj.getOpenTimeInMil());
          pre.setObject(4,obj.getAutoClose());
          pre.setObject(5,obj.getBatchCurrency());
          pre.setObject(6,obj.getTradeDay());
          pre.setObject(7,obj.getIsTradeable());
          pre.setObject(8,obj.getIsMarginUsedIncludeComm());
          pre.setObject(9,obj.getMarginType());
          pre.setObject(10,obj.getHedgedMarginScale());
          pre.setObject(11,obj.getLotsDigits());
          pre.setObject(12,obj.getFirstQuoteStopOrderValidGap());
          pre.setObject(13,obj.getOrderActiveType());
          pre.setObject(14,obj.getIsOpenTradeable());
          pre.setObject(15,obj.getIsCloseTradeable());
          pre.setObject(16,obj.getIsCanOrder());
  }
  /**
   * With no argument, the default table QT_SystemConfig is used. Otherwise only tn[0] is spliced
   * into the text, and any further arguments are ignored. The name is concatenated rather than
   * bound because JDBC placeholders cannot stand for table names.
   */
  public static String buildInsertSql(String...tn){
          String sql = null;
          if(tn.length<=0)
              sql = "insert into QT_SystemConfig(closeStatus,closeTimeInMil,openTimeInMil,autoClose,batchCurrency,tradeDay,isTradeable,isMarginUsedIncludeComm,marginType,hedgedMarginScale,lotsDigits,firstQuoteStopOrderValidGap,orderActiveType,isOpenTradeable,isCloseTradeable,isCanOrder) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          else
              sql = "insert into "+tn[0]+"(closeStatus,closeTimeInMil,openTimeInMil,autoClose,batchCurrency,tradeDay,isTradeable,isMarginUsedIncludeComm,marginType,hedgedMarginScale,lotsDigits,firstQuoteStopOrderValidGap,orderActiveType,isOpenTradeable,isCloseTradeable,isCanOrder) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          return sql;
  }

  /**
   * Binds the same sixteen values in the same order as setInsertParams, matching the SET list of
   * buildUpdateSql.
   */
  public static void setUpdateParams(PreparedStatement pre,QT_SystemConfig obj) throws SQLException{
         pre.setObject(1,obj.getCloseStatus());
         pre.setObject(2,obj.getCloseTimeInMil());
         pre.setObject(3,obj.getOpenTimeInMil());
         pre.setObject(4,obj.getAutoClose());
         pre.setObject(5,obj.getBatchCurrency());
         pre.setObject(6,obj.getTradeDay());
         pre.setObject(7,obj.getIsTradeable());
         pre.setObject(8,obj.getIsMarginUsedIncludeComm());
         pre.setObject(9,obj.getMarginType());
         pre.setObject(10,obj.getHedgedMarginScale());
         pre.setObject(11,obj.getLotsDigits());
         pre.setObject(12,obj.getFirstQuoteStopOrderValidGap());
         pre.setObject(13,obj.getOrderActiveType());
         pre.setObject(14,obj.getIsOpenTradeable());
         pre.setObject(15,obj.getIsCloseTradeable());
         pre.setObject(16,obj.getIsCanOrder());
  }
  /**
   * Table choice works as in buildInsertSql. The trailing space means a condition can be appended
   * directly to the returned text.
   */
  public static String buildUpdateSql(String...tn){
          String sql = null;
          if(tn.length<=0){
              sql = "update QT_SystemConfig set closeStatus=?,closeTimeInMil=?,openTimeInMil=?,autoClose=?,batchCurrency=?,tradeDay=?,isTradeable=?,isMarginUsedIncludeComm=?,marginType=?,hedgedMarginScale=?,lotsDigits=?,firstQuoteStopOrderValidGap=?,orderActiveType=?,isOpenTradeable=?,isCloseTradeable=?,isCanOrder=? ";
          }
          else{
              sql = "update " + tn[0] +" set closeStatus=?,closeTimeInMil=?,openTimeInMil=?,autoClose=?,batchCurrency=?,tradeDay=?,isTradeable=?,isMarginUsedIncludeComm=?,marginType=?,hedgedMarginScale=?,lotsDigits=?,firstQuoteStopOrderValidGap=?,orderActiveType=?,isOpenTradeable=?,isCloseTradeable=?,isCanOrder=? ";
          }
           return sql;
  }

  // Parameters 1-16 fill the insert values, 17-32 the ON DUPLICATE KEY UPDATE part
  public static void setInsertOrUpdateParams(PreparedStatement pre,QT_SystemConfig obj) throws SQLException{
          pre.setObject(1,obj.getCloseStatus());
          pre.setObject(2,obj.getCloseTimeInMil());
          pre.setObject(3,obj.getOpenTimeInMil());
          pre.setObject(4,obj.getAutoClose());
          pre.setObject(5,obj.getBatchCurrency());
          pre.setObject(6,obj.getTradeDay());
          pre.setObject(7,obj.getIsTradeable());
          pre.setObject(8,obj.getIsMarginUsedIncludeComm());
          pre.setObject(9,obj.getMarginType());
          pre.setObject(10,obj.getHedgedMarginScale());
          pre.setObject(11,obj.getLotsDigits());
          pre.setObject(12,obj.getFirstQuoteStopOrderValidGap());
          pre.setObject(13,obj.getOrderActiveType());
          pre.setObject(14,obj.getIsOpenTradeable());
          pre.setObject(15,obj.getIsCloseTradeable());
          pre.setObject(16,obj.getIsCanOrder());

          // This second block must follow the column order of the ON DUPLICATE KEY UPDATE list,
          // which repeats the insert order.
          pre.setObject(17,obj.getCloseStatus());
          pre.setObject(18,obj.getCloseTimeInMil());
          pre.setObject(19,obj.getOpenTimeInMil());
          pre.setObject(20,obj.getAutoClose());
          pre.setObject(21,obj.getBatchCurrency());
          pre.setObject(22,obj.getTradeDay());
          pre.setObject(23,obj.getIsTradeable());
          pre.setObject(24,obj.getIsMarginUsedIncludeComm());
          pre.setObject(25,obj.getMarginType());
          pre.setObject(26,obj.getHedgedMarginScale());
          pre.setObject(27,obj.getLotsDigits());
          pre.setObject(28,obj.getFirstQuoteStopOrderValidGap());
          pre.setObject(29,obj.getOrderActiveType());
          pre.setObject(30,obj.getIsOpenTradeable());
          pre.setObject(31,obj.getIsCloseTradeable());
          pre.setObject(32,obj.getIsCanOrder());
  }
  /**
   * Produces a MySQL-style upsert with 32 placeholders; table choice works as in buildInsertSql.
   * The update half assigns bound placeholders rather than VALUES(col), which is why
   * setInsertOrUpdateParams binds every value twice.
   */
  public static String buildInsertOrUpdateSql(String...tn){
          String sql = null;
          if(tn.length<=0)
              sql = "insert into QT_SystemConfig(closeStatus,closeTimeInMil,openTimeInMil,autoClose,batchCurrency,tradeDay,isTradeable,isMarginUsedIncludeComm,marginType,hedgedMarginScale,lotsDigits,firstQuoteStopOrderValidGap,orderActiveType,isOpenTradeable,isCloseTradeable,isCanOrder) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)  ON DUPLICATE KEY UPDATE closeStatus=?,closeTimeInMil=?,openTimeInMil=?,autoClose=?,batchCurrency=?,tradeDay=?,isTradeable=?,isMarginUsedIncludeComm=?,marginType=?,hedgedMarginScale=?,lotsDigits=?,firstQuoteStopOrderValidGap=?,orderActiveType=?,isOpenTradeable=?,isCloseTradeable=?,isCanOrder=?";
          else
              sql = "insert into " + tn[0] + " (closeStatus,closeTimeInMil,openTimeInMil,autoClose,batchCurrency,tradeDay,isTradeable,isMarginUsedIncludeComm,marginType,hedgedMarginScale,lotsDigits,firstQuoteStopOrderValidGap,orderActiveType,isOpenTradeable,isCloseTradeable,isCanOrder) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)  ON DUPLICATE KEY UPDATE closeStatus=?,closeTimeInMil=?,openTimeInMil=?,autoClose=?,batchCurrency=?,tradeDay=?,isTradeable=?,isMarginUsedIncludeComm=?,marginType=?,hedgedMarginScale=?,lotsDigits=?,firstQuoteStopOrderValidGap=?,orderActiveType=?,isOpenTradeable=?,isCloseTradeable=?,isCanOrder=?";
           return sql;
  }
}
