/*
 * A reply carrying bank request order history as a BankRequestOrderHis array. It is built from the
 * request it answers, and the array is stored by reference and stays null until
 * setRequestOrderHisVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.BankRequestOrderHis;

/**
 * 返回当前所有银行指令的"逆历史"
 *
 */
public class OP_BankServ4004 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 5490129892620472730L;

  public OP_BankServ4004(BankServIPFather in)
  {
    super(in);
  }

  /** 返回当前来自（指）所有银行（的）当前逆指令向量 */
  private BankRequestOrderHis[] requestOrderHisVec;

  public BankRequestOrderHis[] getRequestOrderHisVec()
  {
    return requestOrderHisVec;
  }

  public void setRequestOrderHisVec(BankRequestOrderHis[] value)
  {
    requestOrderHisVec = value;
  }
}
