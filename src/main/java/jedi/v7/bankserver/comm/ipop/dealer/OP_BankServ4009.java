/*
 * A reply with no fields of its own, built from the request it answers; the message type itself is
 * the result.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * 手工处理结果回报
 *
 */
public class OP_BankServ4009 extends BankServDealerOPFather
{
  private static final long serialVersionUID = 6990418426987283082L;

  public OP_BankServ4009(BankServIPFather in)
  {
    super(in);
  }
}
