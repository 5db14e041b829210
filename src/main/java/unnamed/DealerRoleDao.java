/*
 * Reads and writes QT_DealerRole rows keyed by RoleName. Each public instance method takes its own
 * connection from getConnection, prepares one statement, binds it through a static bind helper,
 * runs it, and closes the statement and then the connection in finally, so no connection is shared
 * between calls. Each buildXxxSql method and its bind partner must agree on column order and
 * placeholder count. mapRow and fillFrom read the same four columns by name.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerRole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DealerRoleDao
  extends BaseDao2
{
  /**
   * Returns the number of rows removed, or 0 when no row has that name; any SQLException
   * propagates after the finally block closes what was opened.
   */
  public int deleteByRoleName(String vRoleName)
    throws SQLException
  {
    int vRt = 0;
    Connection conn = null;
    PreparedStatement ps = null;
    StringBuilder sbSql = new StringBuilder();
    sbSql.append("delete from QT_DealerRole");
    sbSql.append(" where RoleName=?");
    String sql = sbSql.toString();
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      ps.setObject(1, vRoleName);
      vRt = ps.executeUpdate();
    }
    finally
    {
      // Each close has its own try, so a failing statement close still lets the connection close.
      // Close errors are dropped so they never hide an exception thrown from the try block.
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
   * A plain insert with no ON DUPLICATE KEY clause, so a key clash is left to the database to
   * report instead of becoming an update.
   */
  public int insert(QT_DealerRole vDealerRole)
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
      bindInsert(ps, vDealerRole);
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
   * bindUpdate sets RoleName to the same value it matches on, so this cannot rename a role; when
   * no row matches it returns 0 and inserts nothing.
   */
  public int update(QT_DealerRole vDealerRole)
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
      bindUpdate(ps, vDealerRole);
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
   * With MySQL the returned count is 1 for a new row, 2 for an existing row whose values changed,
   * and 0 for one left unchanged.
   */
  public int insertOrUpdate(QT_DealerRole vDealerRole)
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
      bindUpsert(ps, vDealerRole);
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
   * Batches the upsert statement, not the plain insert, so existing roles are overwritten rather
   * than rejected; all rows go through one connection and one prepared statement in a single
   * executeBatch.
   */
  public int insertBatch(QT_DealerRole[] vaDealerRole)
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
      for (QT_DealerRole lvDealerRole : vaDealerRole)
      {
        bindUpsert(ps, lvDealerRole);
        ps.addBatch();
      }
      // Only positive counts are summed, so SUCCESS_NO_INFO (-2) and EXECUTE_FAILED (-3) add
      // nothing; rows that are new, changed and unchanged give 1 + 2 + 0 = 3.
      for (int lvCount : ps.executeBatch()) {
        if (lvCount > 0) {
          vcRt += lvCount;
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
   * An empty table gives an empty array, never null.
   */
  public QT_DealerRole[] findAll()
    throws SQLException
  {
    ArrayList<QT_DealerRole> vcRt = new ArrayList();
    Connection conn = null;
    PreparedStatement ps = null;
    QT_DealerRole vRtMapRow = null;
    String sql = "select * from QT_DealerRole";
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
    return vcRt.toArray(new QT_DealerRole[0]);
  }
  
  /**
   * The loop returns on its first pass, so only the first matching row is mapped, and with no
   * ORDER BY the database decides which row that is; no match gives null.
   */
  public QT_DealerRole findByRoleName(String vRoleName)
    throws SQLException
  {
    Connection conn = null;
    PreparedStatement ps = null;
    QT_DealerRole vRtMapRow = null;
    StringBuilder sbSql = new StringBuilder();
    sbSql.append("select * from QT_DealerRole");
    sbSql.append(" where RoleName=?");
    String sql = sbSql.toString();
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(sql);
      ps.setObject(1, vRoleName);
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
   * rs must already sit on a row, and the query must return the RoleName, functions, description
   * and chkFunctions columns under those labels.
   */
  public static QT_DealerRole mapRow(ResultSet rs)
    throws SQLException
  {
    QT_DealerRole lvDealerRole = new QT_DealerRole();
    lvDealerRole.setRoleName(rs.getString("RoleName"));
    lvDealerRole.setFunctions(rs.getString("functions"));
    lvDealerRole.setDescription(rs.getString("description"));
    lvDealerRole.setChkFunctions(rs.getString("chkFunctions"));
    return lvDealerRole;
  }
  
  /**
   * Uses the same column mapping as mapRow, but writes into the caller's object instead of a new
   * one.
   */
  public static void fillFrom(ResultSet rs, QT_DealerRole piVO)
    throws SQLException
  {
    piVO.setRoleName(rs.getString("RoleName"));
    piVO.setFunctions(rs.getString("functions"));
    piVO.setDescription(rs.getString("description"));
    piVO.setChkFunctions(rs.getString("chkFunctions"));
  }
  
  public static void bindInsert(PreparedStatement ps, QT_DealerRole vDealerRole)
    throws SQLException
  {
    ps.setObject(1, vDealerRole.getRoleName());
    ps.setObject(2, vDealerRole.getFunctions());
    ps.setObject(3, vDealerRole.getDescription());
    ps.setObject(4, vDealerRole.getChkFunctions());
  }
  
  /**
   * No argument selects QT_DealerRole; otherwise only the first name is used, and it is joined
   * into the SQL text rather than bound as a parameter.
   */
  public static String buildInsertSql(String... vaTableName)
  {
    String sql = null;
    if (vaTableName.length <= 0) {
      sql = "insert into QT_DealerRole(RoleName,functions,description,chkFunctions) values (?,?,?,?)";
    } else {
      sql = "insert into " + vaTableName[0] + "(RoleName,functions,description,chkFunctions) values (?,?,?,?)";
    }
    return sql;
  }
  
  public static void bindUpdate(PreparedStatement ps, QT_DealerRole vDealerRole)
    throws SQLException
  {
    ps.setObject(1, vDealerRole.getRoleName());
    ps.setObject(2, vDealerRole.getFunctions());
    ps.setObject(3, vDealerRole.getDescription());
    ps.setObject(4, vDealerRole.getChkFunctions());
    
    // key for the where clause
    ps.setObject(5, vDealerRole.getRoleName());
  }
  
  public static String buildUpdateSql(String... vaTableName)
  {
    String sql = null;
    if (vaTableName.length <= 0) {
      sql = "update QT_DealerRole set RoleName=?,functions=?,description=?,chkFunctions=? where RoleName=?";
    } else {
      sql = "update " + vaTableName[0] + " set RoleName=?,functions=?,description=?,chkFunctions=? where RoleName=?";
    }
    return sql;
  }
  
  /**
   * Placeholders 5 to 7 repeat values 2 to 4, and RoleName is not among them, so on a duplicate
   * key the stored key stays and only the other columns change.
   */
  public static void bindUpsert(PreparedStatement ps, QT_DealerRole vDealerRole)
    throws SQLException
  {
    ps.setObject(1, vDealerRole.getRoleName());
    ps.setObject(2, vDealerRole.getFunctions());
    ps.setObject(3, vDealerRole.getDescription());
    ps.setObject(4, vDealerRole.getChkFunctions());
    
    // values for the ON DUPLICATE KEY UPDATE part
    ps.setObject(5, vDealerRole.getFunctions());
    ps.setObject(6, vDealerRole.getDescription());
    ps.setObject(7, vDealerRole.getChkFunctions());
  }
  
  /**
   * ON DUPLICATE KEY UPDATE is MySQL syntax; the update branch runs when the insert clashes with a
   * primary or unique key.
   */
  public static String buildUpsertSql(String... vaTableName)
  {
    String sql = null;
    if (vaTableName.length <= 0) {
      sql = "insert into QT_DealerRole(RoleName,functions,description,chkFunctions) values (?,?,?,?)  ON DUPLICATE KEY UPDATE functions=?,description=?,chkFunctions=?";
    } else {
      sql = "insert into " + vaTableName[0] + " (RoleName,functions,description,chkFunctions) values (?,?,?,?)  ON DUPLICATE KEY UPDATE functions=?,description=?,chkFunctions=?";
    }
    return sql;
  }
}
