/*
 * A bank order query request built from three parts: a bit mask of conditions, a raw Map of
 * condition values, and an optional time window. The QT_ constants are separate powers of two from
 * 1 to 1024, so any set of them can be OR-ed into queryType without overlap.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import java.util.Date;
import java.util.Map;

public class IP_BankServ4008 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 6159069241620381818L;

  /**
   * Each constant holds a single bit. For example, QT_BANK_ID | QT_ACCOUNT gives 2 + 64 = 66, and
   * a reader tests one condition with (queryType & QT_ACCOUNT) != 0.
   */
  public static final int QT_ORDER_ID = 1;
  public static final int QT_BANK_ID = 2;
  public static final int QT_TYPE = 4;
  public static final int QT_TRADE_DAY = 8;
  public static final int QT_TRADE_TIME = 16;
  public static final int QT_ORIGIN = 32;
  public static final int QT_ACCOUNT = 64;
  public static final int QT_AEID = 128;
  public static final int QT_USER_NAME = 256;
  public static final int QT_IP = 512;
  public static final int QT_STATE = 1024;

  /** 查询条件的bit或值，必须被指定 */
  private int queryType;

  /** 包含查询条件的MAP变量 */
  private Map argsMap;

  /** 查询订单的起始时间 */
  private Date beginTime;

  /** 查询订单的终结时间 */
  private Date endTime;

  public int getQueryType()
  {
    return queryType;
  }

  public void setQueryType(int value)
  {
    queryType = value;
  }

  public Map getArgsMap()
  {
    return argsMap;
  }

  /**
   * The Map is stored by reference and is untyped, so later changes the caller makes to the same
   * Map show in this request.
   */
  public void setArgsMap(Map value)
  {
    argsMap = value;
  }

  public Date getBeginTime()
  {
    return beginTime;
  }

  /**
   * Date is mutable and is kept by reference, so changing the same Date object later also moves
   * this bound.
   */
  public void setBeginTime(Date value)
  {
    beginTime = value;
  }

  public Date getEndTime()
  {
    return endTime;
  }

  public void setEndTime(Date value)
  {
    endTime = value;
  }
}
