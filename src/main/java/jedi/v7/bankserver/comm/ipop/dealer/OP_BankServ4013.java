/*
 * A reply to the trade rule suite query, built from that request. It carries its results as a
 * TradeRuleUser array, which is stored by reference and is null until setUserVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ctrl.TradeRuleUser;

/** 返回查询交易规则套结果 */
public class OP_BankServ4013 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 3785525087225274286L;

  public OP_BankServ4013(BankServIPFather in)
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
