/*
 * A cancel message for a binding request. It carries only the string ID of the request order to
 * withdraw, which is null until set.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 账户绑定申请撤销
 *
 */
public class IP_BankServ4102 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -8279191164722728077L;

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
