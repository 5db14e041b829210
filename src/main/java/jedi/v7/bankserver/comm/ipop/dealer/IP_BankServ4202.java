/*
 * A request carrying one TradeRuleSuit object. It is stored by reference and returned as is, and
 * stays null until setSuit is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.ctrl.TradeRuleSuit;

public class IP_BankServ4202 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 7841403382162163418L;

  private TradeRuleSuit suit;

  public TradeRuleSuit getSuit()
  {
    return suit;
  }

  public void setSuit(TradeRuleSuit value)
  {
    suit = value;
  }
}
