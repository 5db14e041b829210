/*
 * A reply listing the orders that need manual handling, per the class note, as a BankOrder array.
 * It is built from the answered request, and the array is null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;

/**
 * 返回当前所有银行的人工处理订单清单
 *
 */
public class OP_BankServ4005 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 8830298751132151648L;

  public OP_BankServ4005(BankServIPFather in)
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
