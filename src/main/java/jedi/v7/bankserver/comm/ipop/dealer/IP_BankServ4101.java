/*
 * A binding request that points to an earlier request order by its string ID. The ID stays null
 * until setRequestOrderID is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 账户绑定申请
 *
 */
public class IP_BankServ4101 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -3564956881748194703L;

  private String requestOrderID;

  public String getRequestOrderID()
  {
    return requestOrderID;
  }

  public void setRequestOrderID(String requestOrderID)
  {
    this.requestOrderID = requestOrderID;
  }
}
