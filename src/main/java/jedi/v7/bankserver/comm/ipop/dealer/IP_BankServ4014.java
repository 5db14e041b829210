/*
 * A request whose only field is a trade rule suite name. The name is null until setSuitName is
 * called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 查询交易规则套
 *
 */
public class IP_BankServ4014 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -5790814212615085206L;

  private String suitName;

  public String getSuitName()
  {
    return suitName;
  }

  public void setSuitName(String value)
  {
    suitName = value;
  }
}
