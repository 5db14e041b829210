/*
 * A request with no fields of its own; the class type alone carries the command.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/*
 * 强制解绑
 *
 */
public class IP_BankServ4116 extends BankServDealerIPFather
{
  private static final long serialVersionUID = -4466419619316198580L;
}
