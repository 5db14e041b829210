/*
 * A reply to suite deletion. Per the field note, it carries the accounts whose deletion failed as
 * a long array, which stays null until setAccountVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

/** 成功回复删除交易规则套 */
public class OP_BankServ4012 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 4928930704744104570L;

  public OP_BankServ4012(BankServIPFather in)
  {
    super(in);
  }

  /** 删除失败的交易账户组 */
  private long[] accountVec;

  public long[] getAccountVec()
  {
    return accountVec;
  }

  public void setAccountVec(long[] value)
  {
    accountVec = value;
  }
}
