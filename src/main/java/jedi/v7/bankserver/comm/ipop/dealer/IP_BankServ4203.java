/*
 * A request carrying a TradeRuleSuit and an optional new suite name. Per the field note,
 * transSuitName only matters when the suite is being renamed.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.ctrl.TradeRuleSuit;

public class IP_BankServ4203 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 1161441918119383840L;

  private TradeRuleSuit suit;

  public TradeRuleSuit getSuit()
  {
    return suit;
  }

  public void setSuit(TradeRuleSuit value)
  {
    suit = value;
  }

  /** 本字段在修改交易规则套名称时有效，用于指定修改后的新名称 */
  private String transSuitName;

  public String getTransSuitName()
  {
    return transSuitName;
  }

  /**
   * When no rename is intended this can be left unset, and it reads as null.
   */
  public void setTransSuitName(String value)
  {
    transSuitName = value;
  }
}
