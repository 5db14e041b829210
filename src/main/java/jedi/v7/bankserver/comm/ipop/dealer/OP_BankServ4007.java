/*
 * A reply carrying a BankOrder array in orderVec. It has the same shape as the other order-list
 * replies, is built from the answered request, and its array is null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;

/**
 * 返回当前所有银行指令的清单
 *
 */
public class OP_BankServ4007 extends BankServDealerOPFather
{
  public OP_BankServ4007(BankServIPFather in)
  {
    super(in);
  }

  /** 返回当前银行请求指令向量 */
  private BankOrder[] orderVec;

  public BankOrder[] getOrderVec()
  {
    return orderVec;
  }

  public void setOrderVec(BankOrder[] value)
  {
    orderVec = value;
  }

  private static final long serialVersionUID = -9148144999864597575L;
}
