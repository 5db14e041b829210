/*
 * A reply listing finished bank orders, per the class note, as a BankOrder array. It is built from
 * the answered request, and the array stays null until setOrderVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;

/**
 * 返回当前所有银行处理结束订单的清单
 *
 */
public class OP_BankServ4008 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 4486827718090582192L;

  public OP_BankServ4008(BankServIPFather in)
  {
    super(in);
  }

  /** 返回当前银行订单向量 */
  private BankOrder[] orderVec;

  public BankOrder[] getOrderVec()
  {
    return orderVec;
  }

  public void setOrderVec(BankOrder[] value)
  {
    orderVec = value;
  }
}
