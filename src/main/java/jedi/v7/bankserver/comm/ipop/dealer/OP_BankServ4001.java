/*
 * A reply to the binding query, built from that request. It carries the bindings found as a
 * UserBankProfile array, which stays null until set, so readers should expect either null or an
 * empty array.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

/**
 * 返回查询用户在（注册）银行的绑定关系结果
 *
 *
 */
public class OP_BankServ4001 extends BankServDealerOPFather
{
  private static final long serialVersionUID = -3326846274501994678L;

  public OP_BankServ4001(BankServIPFather in)
  {
    super(in);
  }

  /** 具体用户在银行绑定信息的向量 */
  private UserBankProfile[] profileVec;

  public UserBankProfile[] getProfileVec()
  {
    return profileVec;
  }

  public void setProfileVec(UserBankProfile[] profileVec)
  {
    this.profileVec = profileVec;
  }
}
