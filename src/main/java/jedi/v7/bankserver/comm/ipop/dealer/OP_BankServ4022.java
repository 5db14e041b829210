/*
 * A reply holding stream orders in a raw, untyped List named streamList. It is built from the
 * request it answers, and the list is null until setStreamList is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import java.util.List;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * 返回查询流水订单结果
 *
 */
public class OP_BankServ4022 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 9071169910647758711L;

  public OP_BankServ4022(BankServIPFather in)
  {
    super(in);
  }

  /** 返回流水订单清单*/
  private List streamList;

  public List getStreamList()
  {
    return streamList;
  }

  public void setStreamList(List value)
  {
    streamList = value;
  }
}
