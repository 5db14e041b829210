/*
 * A reply listing current bank request orders as a BankRequestOrder array. It is built from the
 * request it answers, and the array stays null until setRequestOrderVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.BankRequestOrder;

/**
 * 返回当前所有银行指令的清单
 */
public class OP_BankServ4003 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 7654730222415761565L;

  public OP_BankServ4003(BankServIPFather in)
  {
    super(in);
  }

  /** 返回当前银行请求指令向量 */
  private BankRequestOrder[] requestOrderVec;

  public BankRequestOrder[] getRequestOrderVec()
  {
    return requestOrderVec;
  }

  public void setRequestOrderVec(BankRequestOrder[] value)
  {
    requestOrderVec = value;
  }
}
