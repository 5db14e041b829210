/*
 * A request with no fields of its own; the class type alone names the query.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 获取当前所有银行指令的请求
 * 此命令会获取来自
 * 所有银行的当前指令的清单
 */
public class IP_BankServ4007 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -6353182206517735099L;
}
