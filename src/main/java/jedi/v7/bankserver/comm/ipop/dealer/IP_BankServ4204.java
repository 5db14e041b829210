/*
 * A request pairing a trade rule suite name with an array of account numbers. Both are stored by
 * reference, so later writes to the caller's array also show in this request.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class IP_BankServ4204 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 5540449862122489379L;

  private String transSuitName;

  public String getTransSuitName()
  {
    return transSuitName;
  }

  public void setTransSuitName(String value)
  {
    transSuitName = value;
  }

  private long [] accountVec;

  public long [] getAccountVec()
  {
    return accountVec;
  }

  public void setAccountVec( long [] value )
  {
    accountVec = value;
  }
}
