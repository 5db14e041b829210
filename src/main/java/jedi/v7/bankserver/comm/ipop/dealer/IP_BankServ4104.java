/*
 * A confirmation message carrying a request order ID. The field is named reqOrderId, but its
 * accessors use the RequestOrderID name.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 账户绑定申请确认
 *
 */
public class IP_BankServ4104 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -8083576805242115863L;

  private String reqOrderId;

  public void setRequestOrderID(String value)
  {
    reqOrderId = value;
  }

  public String getRequestOrderID()
  {
    return reqOrderId;
  }
}
