/*
 * A reply to the stream order query. It holds its results in a raw List field named suitList, so
 * element types are unchecked and readers must cast, and the list is null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import java.util.List;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * 返回查询流水订单结果
 *
 */
public class OP_BankServ4021 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 7630447948574843156L;

  public OP_BankServ4021(BankServIPFather in)
  {
    super(in);
  }

  /** 返回流水订单清单*/
  private List suitList;

  public List getSuitList()
  {
    return suitList;
  }

  public void setSuitList(List value)
  {
    suitList = value;
  }
}
