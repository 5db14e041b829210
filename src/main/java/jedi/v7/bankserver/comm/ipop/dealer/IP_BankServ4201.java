/*
 * A request carrying one whole TradeRuleSuit object. The setter stores it by reference and the
 * getter returns it unchanged.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.ctrl.TradeRuleSuit;

public class IP_BankServ4201 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -2183880351768910853L;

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
