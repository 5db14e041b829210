/*
 * A request with no fields of its own; the class type alone names the query.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 获得正在运行的银行实例列表请求
 *
 */
public class IP_BankServ4000 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 7846665776067827428L;
}
