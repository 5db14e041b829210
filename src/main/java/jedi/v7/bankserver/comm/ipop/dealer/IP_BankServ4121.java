/*
 * A sync request whose only field is the allBank flag. Its explicit false initializer matches the
 * Java default for boolean.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 *   V7IP消息：同步所有用户的绑定关系与交易规则
 */
public class IP_BankServ4121 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -2664141217210322436L;

  private boolean allBank = false;

  public boolean isAllBank()
  {
    return allBank;
  }

  public void setAllBank(boolean value)
  {
    allBank = value;
  }
}
