/*
 * A reply listing failed binding confirmations as an array of UserBankSimpleProfile entries, which
 * the class note says keep the original account numbers. It is built from the answered request,
 * and the array is null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankSimpleProfile;

/** 返回失败的绑定确认列表，用于记录原始账号 **/
public class OP_BankServ4015 extends BankServDealerOPFather
{

  private static final long serialVersionUID = 8694920975495488173L;

  public OP_BankServ4015(BankServIPFather in)
  {
    super(in);
  }

  private UserBankSimpleProfile[] simpleProfileVector;

  public UserBankSimpleProfile[] getSimpleProfileVector() {
    return simpleProfileVector;
  }

  public void setSimpleProfileVector(
      UserBankSimpleProfile[] simpleProfileVector) {
    this.simpleProfileVector = simpleProfileVector;
  }

}
