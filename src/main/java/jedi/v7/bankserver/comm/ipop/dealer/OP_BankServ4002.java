/*
 * A reply carrying binding history as an array of UserBankProfileHis records. It is built from the
 * request it answers, and the array stays null until setHisVec is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfileHis;

/**
 * 返回查询用户在（注册）银行的绑定"历史"关系结果
 */
public class OP_BankServ4002 extends BankServDealerOPFather
{
  private static final long serialVersionUID = -4044126012969569286L;

  public OP_BankServ4002(BankServIPFather in)
  {
    super(in);
  }

  /** 具体用户在银行绑定历史信息的向量 */
  private UserBankProfileHis[] hisVec;

  public UserBankProfileHis[] getHisVec()
  {
    return hisVec;
  }

  public void setHisVec(UserBankProfileHis[] value)
  {
    hisVec = value;
  }
}
