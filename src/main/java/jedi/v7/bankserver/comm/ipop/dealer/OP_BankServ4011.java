/*
 * A reply carrying a raw, untyped List in suitList. Nothing here fixes the element type, so
 * readers must cast each element themselves.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import java.util.List;

import jedi.v7.bankserver.comm.BankServIPFather;

public class OP_BankServ4011 extends BankServDealerOPFather
{
  public OP_BankServ4011(BankServIPFather in)
  {
    super(in);
  }

  private List suitList;

  public List getSuitList()
  {
    return suitList;
  }

  public void setSuitList(List value)
  {
    suitList = value;
  }

  private static final long serialVersionUID = -5235661259080937909L;
}
