/*
 * A reply carrying a TradeRuleUser array in userVec. It is built from the request it answers, and
 * the array is stored by reference and stays null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ctrl.TradeRuleUser;

public class OP_BankServ4014 extends BankServDealerOPFather
{
  private static final long serialVersionUID = -2999295110288959063L;

  public OP_BankServ4014(BankServIPFather in)
  {
    super(in);
  }

  private TradeRuleUser[] userVec;

  public TradeRuleUser[] getUserVec()
  {
    return userVec;
  }

  public void setUserVec(TradeRuleUser[] userVec)
  {
    this.userVec = userVec;
  }
}
