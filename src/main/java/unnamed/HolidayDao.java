/*
 * Stores and fetches QT_Holidays4ccy rows, one per Hdatetime value, as QT_Holidays4ccy objects
 * holding currency names, a description and holiday names. Every public instance method opens its
 * own connection from getConnection, binds its statement through a static helper matched to a
 * static SQL builder, executes it, and closes the statement and connection in finally. The static
 * helpers need no instance, so callers can reuse the SQL and binding on a statement they prepare
 * themselves, including one against another table name.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Holidays4ccy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class HolidayDao
  extends BaseDao2
{
  /**
   * Returns the count of deleted rows; 0 means no row had that Hdatetime.
   */
  public int deleteByHdatetime(String vHdatetime)
    throws SQLException
  {
    int vRt = 0;
    Connection conn = null;
    PreparedStatement ps = null;
    StringBuilder sbSql = new StringBuilder();
    sbSql.append("delete from QT_Holidays4ccy");
    sbSql.append(" where Hdatetime=?");
    String sql = sbSql.toString();
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      ps.setObject(1, vHdatetime);
      vRt = ps.executeUpdate();
    }
    finally
    {
      // The statement closes first and the connection second, each in its own swallowed try, so
      // one failed close neither leaves the other resource open nor masks the query's exception.
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
    return vRt;
  }
  
  /**
   * Returns the driver's update count, 1 for the single inserted row; unlike insertOrUpdate it has
   * no duplicate-key branch.
   */
  public int insert(QT_Holidays4ccy vHoliday)
    throws SQLException
  {
    int vRt = 0;
    Connection conn = null;
    PreparedStatement ps = null;
    String sql = buildInsertSql(new String[0]);
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      bindInsert(ps, vHoliday);
      vRt = ps.executeUpdate();
    }
    finally
    {
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
    return vRt;
  }
  
  /**
   * Matches and rewrites by Hdatetime, so the Hdatetime key itself cannot be changed here; when no
   * row matches it returns 0 and inserts nothing.
   */
  public int update(QT_Holidays4ccy vHoliday)
    throws SQLException
  {
    int vRt = 0;
    Connection conn = null;
    PreparedStatement ps = null;
    String sql = buildUpdateSql(new String[0]);
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      bindUpdate(ps, vHoliday);
      vRt = ps.executeUpdate();
    }
    finally
    {
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
    return vRt;
  }
  
  /**
   * Inserts the row, or on a duplicate key overwrites Currencynames, Description and holidayNames;
   * MySQL reports 1, 2 or 0 for inserted, changed or unchanged.
   */
  public int insertOrUpdate(QT_Holidays4ccy vHoliday)
    throws SQLException
  {
    int vRt = 0;
    Connection conn = null;
    PreparedStatement ps = null;
    String sql = buildUpsertSql(new String[0]);
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      bindUpsert(ps, vHoliday);
      vRt = ps.executeUpdate();
    }
    finally
    {
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
    return vRt;
  }
  
  /**
   * Runs the upsert for every element as one batch on one statement, so a repeated Hdatetime in
   * the array updates the row written by its earlier element instead of failing.
   */
  public int insertBatch(QT_Holidays4ccy[] vaHoliday)
    throws SQLException
  {
    int vcRt = 0;
    Connection conn = null;
    PreparedStatement ps = null;
    String sql = buildUpsertSql(new String[0]);
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      for (QT_Holidays4ccy lvHoliday : vaHoliday)
      {
        bindUpsert(ps, lvHoliday);
        ps.addBatch();
      }
      // Negative entries such as SUCCESS_NO_INFO and EXECUTE_FAILED are skipped, so the total is a
      // sum of reported counts and not a row count: two new rows and one changed row give 1 + 1 +
      // 2 = 4.
      for (int c : ps.executeBatch()) {
        if (c > 0) {
          vcRt += c;
        }
      }
    }
    finally
    {
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
    return vcRt;
  }
  
  /**
   * Loads the whole table into memory; the result is an empty array, not null, when there are no
   * rows.
   */
  public QT_Holidays4ccy[] findAll()
    throws SQLException
  {
    ArrayList<QT_Holidays4ccy> vcRt = new ArrayList();
    Connection conn = null;
    PreparedStatement ps = null;
    QT_Holidays4ccy vRtMapRow = null;
    String sql = "select * from QT_Holidays4ccy";
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        vRtMapRow = mapRow(rs);
        vcRt.add(vRtMapRow);
      }
    }
    finally
    {
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
    return vcRt.toArray(new QT_Holidays4ccy[0]);
  }
  
  /**
   * Returns null when no row matches; otherwise only the first row the database returns is mapped.
   */
  public QT_Holidays4ccy findByHdatetime(String vHdatetime)
    throws SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    QT_Holidays4ccy vRtMapRow = null;
    StringBuilder sbSql = new StringBuilder();
    sbSql.append("select * from QT_Holidays4ccy");
    sbSql.append(" where Hdatetime=?");
    String sql = sbSql.toString();
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      ps.setObject(1, vHdatetime);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        vRtMapRow = mapRow(rs);
        return vRtMapRow;
      }
      return null;
    }
    finally
    {
      try
      {
        if (ps != null) {
          ps.close();
        }
      }
      catch (Exception e) {}
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception e) {}
    }
  }
  
  /**
   * Reads by column label, so the select must return Hdatetime, Currencynames, Description and
   * holidayNames, and rs must already be positioned on a row.
   */
  public static QT_Holidays4ccy mapRow(ResultSet rs)
    throws SQLException
  {
    QT_Holidays4ccy lvHoliday = new QT_Holidays4ccy();
    lvHoliday.setHdatetime(rs.getString("Hdatetime"));
    lvHoliday.setCurrencynames(rs.getString("Currencynames"));
    lvHoliday.setDescription(rs.getString("Description"));
    lvHoliday.setHolidayNames(rs.getString("holidayNames"));
    return lvHoliday;
  }
  
  /**
   * Copies the same four columns as mapRow into an existing object rather than allocating a new
   * one.
   */
  public static void fillFrom(ResultSet rs, QT_Holidays4ccy piVO)
    throws SQLException
  {
    piVO.setHdatetime(rs.getString("Hdatetime"));
    piVO.setCurrencynames(rs.getString("Currencynames"));
    piVO.setDescription(rs.getString("Description"));
    piVO.setHolidayNames(rs.getString("holidayNames"));
  }
  
  public static void bindInsert(PreparedStatement ps, QT_Holidays4ccy vHoliday)
    throws SQLException
  {
    ps.setObject(1, vHoliday.getHdatetime());
    ps.setObject(2, vHoliday.getCurrencynames());
    ps.setObject(3, vHoliday.getDescription());
    ps.setObject(4, vHoliday.getHolidayNames());
  }
  
  /**
   * An empty argument list picks QT_Holidays4ccy; otherwise only vaTableName[0] is concatenated
   * into the statement as the table name.
   */
  public static String buildInsertSql(String... vaTableName)
  {
    String sql = null;
    if (vaTableName.length <= 0) {
      sql = "insert into QT_Holidays4ccy(Hdatetime,Currencynames,Description,holidayNames) values (?,?,?,?)";
    } else {
      sql = "insert into " + vaTableName[0] + "(Hdatetime,Currencynames,Description,holidayNames) values (?,?,?,?)";
    }
    return sql;
  }
  
  /**
   * Pairs with the five placeholders of buildUpdateSql; positions 1 to 4 follow its SET list.
   */
  public static void bindUpdate(PreparedStatement ps, QT_Holidays4ccy vHoliday)
    throws SQLException
  {
    ps.setObject(1, vHoliday.getHdatetime());
    ps.setObject(2, vHoliday.getCurrencynames());
    ps.setObject(3, vHoliday.getDescription());
    ps.setObject(4, vHoliday.getHolidayNames());
    
    // key for the where clause
    ps.setObject(5, vHoliday.getHdatetime());
  }
  
  public static String buildUpdateSql(String... vaTableName)
  {
    String sql = null;
    if (vaTableName.length <= 0) {
      sql = "update QT_Holidays4ccy set Hdatetime=?,Currencynames=?,Description=?,holidayNames=? where Hdatetime=?";
    } else {
      sql = "update " + vaTableName[0] + " set Hdatetime=?,Currencynames=?,Description=?,holidayNames=? where Hdatetime=?";
    }
    return sql;
  }
  
  /**
   * Supplies seven values for buildUpsertSql: 1 to 4 for the insert and 5 to 7 for the update
   * list, which leaves out Hdatetime, so the existing row keeps its key.
   */
  public static void bindUpsert(PreparedStatement ps, QT_Holidays4ccy vHoliday)
    throws SQLException
  {
    ps.setObject(1, vHoliday.getHdatetime());
    ps.setObject(2, vHoliday.getCurrencynames());
    ps.setObject(3, vHoliday.getDescription());
    ps.setObject(4, vHoliday.getHolidayNames());
    
    // values for the ON DUPLICATE KEY UPDATE part
    ps.setObject(5, vHoliday.getCurrencynames());
    ps.setObject(6, vHoliday.getDescription());
    ps.setObject(7, vHoliday.getHolidayNames());
  }
  
  /**
   * Uses the same table rule as buildInsertSql; a change to the column list here needs the same
   * change in the positions bindUpsert sets.
   */
  public static String buildUpsertSql(String... vaTableName)
  {
    String sql = null;
    if (vaTableName.length <= 0) {
      sql = "insert into QT_Holidays4ccy(Hdatetime,Currencynames,Description,holidayNames) values (?,?,?,?)  ON DUPLICATE KEY UPDATE Currencynames=?,Description=?,holidayNames=?";
    } else {
      sql = "insert into " + vaTableName[0] + " (Hdatetime,Currencynames,Description,holidayNames) values (?,?,?,?)  ON DUPLICATE KEY UPDATE Currencynames=?,Description=?,holidayNames=?";
    }
    return sql;
  }
}
