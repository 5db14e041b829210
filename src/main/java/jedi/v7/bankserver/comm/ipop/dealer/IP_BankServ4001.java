/*
 * A binding query request with two parameters, an all flag and an account number. Both are
 * primitives, so they read as false and 0 until their setters are called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 查询用户在银行绑定关系的请求
 *
 * 本条消息允许以账号为基准，查询该账号在（注册）银行的绑定关系。
 * 也允许以母体类型为基准，返回该母体类型下所有用户在（注册）
 * 银行的绑定关系
 */
public class IP_BankServ4001 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 6366342764418320935L;

  private boolean all;

  public boolean isAll()
  {
    return all;
  }

  public void setAll(boolean all)
  {
    this.all = all;
  }

  /**
   * Because this is a long, an account that was never set reads as 0, not null.
   */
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
