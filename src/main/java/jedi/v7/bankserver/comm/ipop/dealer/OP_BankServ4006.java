/*
 * A reply carrying user bank profiles as a UserBankProfile array. It is built from the request it
 * answers, and the array is stored by reference and is null until setProfiles is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

public class OP_BankServ4006 extends BankServDealerOPFather
{
  private static final long serialVersionUID = -7740945751480725850L;

  public OP_BankServ4006(BankServIPFather in)
  {
    super(in);
  }

  private UserBankProfile[] profiles;

  public UserBankProfile[] getProfiles()
  {
    return profiles;
  }

  public void setProfiles( UserBankProfile[] value)
  {
    profiles = value;
  }
}
