/*
 * A request with the same two parameters as the binding query, an all flag and an account number.
 * They default to false and 0 until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 查询交易规则套
 *
 */
public class IP_BankServ4013 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -4470666935184816955L;

  private boolean all;

  public boolean isAll()
  {
    return all;
  }

  public void setAll(boolean all)
  {
    this.all = all;
  }

  private long account;

  public long getAccount()
  {
    return account;
  }

  public void setAccount(long account)
  {
    this.account = account;
  }
}
