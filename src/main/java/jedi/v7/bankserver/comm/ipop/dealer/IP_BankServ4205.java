/*
 * A batch request to change stream trade cycles. It holds two independent groups, and each group
 * is a suite name with its own array of account numbers.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/** 请求批量修改流水交易周期 */
public class IP_BankServ4205 extends BankServDealerIPFather
{
  public String getFstSuitName()
  {
    return fstSuitName;
  }

  public void setFstSuitName(String value)
  {
    fstSuitName = value;
  }

  public long[] getFstAcctVec()
  {
    return fstAcctVec;
  }

  public void setFstAcctVec(long[] fstAcctVec)
  {
    this.fstAcctVec = fstAcctVec;
  }

  public String getSndSuitName()
  {
    return sndSuitName;
  }

  public void setSndSuitName(String sndSuitName)
  {
    this.sndSuitName = sndSuitName;
  }

  public long[] getSndAcctVec()
  {
    return sndAcctVec;
  }

  public void setSndAcctVec(long[] sndAcctVec)
  {
    this.sndAcctVec = sndAcctVec;
  }

  /**
   * The fields are declared after the accessors. Java resolves them by name, so their position has
   * no effect.
   */
  private String fstSuitName;
  private long[] fstAcctVec;
  /**
   * The second group has the same shape as the first and is set and read separately from it.
   */
  private String sndSuitName;
  private long[] sndAcctVec;

  private static final long serialVersionUID = -7153407916514106565L;
}
