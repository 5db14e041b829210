/*
 * Base class for dealer request messages. It adds the operator's dealer ID, and its constructor
 * sets the bank ID to NONE.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

/** BankServ Dealer 消息的父消息类
 *
 */
public class BankServDealerIPFather extends BankServIPFather
{
  private static final long serialVersionUID = 3643954968664497400L;

  /** 此消息来自的操作员号*/
  private String dealer;

  public BankServDealerIPFather()
  {
    // This runs before any subclass constructor body, so every dealer request starts with this
    // bank ID.
    setBankID("NONE");
  }

  public String getDealer()
  {
    return dealer;
  }

  public void setDealer(String dealer)
  {
    this.dealer = dealer;
  }
}
