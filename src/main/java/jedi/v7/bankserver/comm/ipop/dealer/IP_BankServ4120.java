/*
 * A delete request for stream orders, keyed by an account number, with a flag that says whether a
 * notice is wanted.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 *   V7IP消息：删除流水订单
 */
public class IP_BankServ4120 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -8858958020538227610L;

  private long account;

  public void setAccount(long value)
  {
    account = value;
  }

  public long getAccount()
  {
    return account;
  }

  /**
   * This reads false until setNeedNotice(true) is called, and account reads 0 until it is set.
   */
  private boolean needNotice;

  public void setNeedNotice(boolean value)
  {
    needNotice = value;
  }

  public boolean isNeedNotice()
  {
    return needNotice;
  }
}
