/*
 * A reply listing running bank instances as a String array. It is built from the request it
 * answers, and the array stays null until setRunningBankVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

/** 银行实例列表返回 */
public class OP_BankServ4000 extends BankServDealerOPFather
{
  private static final long serialVersionUID = -4658371855014306450L;

  public OP_BankServ4000(BankServIPFather in)
  {
    super(in);
  }

  private String[] runningBankVec;

  public String[] getRunningBankVec()
  {
    return runningBankVec;
  }

  public void setRunningBankVec(String[] value)
  {
    runningBankVec = value;
  }
}
