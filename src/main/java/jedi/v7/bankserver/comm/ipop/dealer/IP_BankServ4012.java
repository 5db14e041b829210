/*
 * A request naming one trade rule suite by its string name. The name stays null until setSuitName
 * is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 删除交易规则套
 *
 */
public class IP_BankServ4012 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -453787263795780892L;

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
