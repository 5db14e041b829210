/*
 * A reply with no fields of its own, built from the request it answers; the message type itself is
 * the result.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * 即同步绑定关系、即时流水交易周期调整
 *
 */
public class OP_BankServ4010 extends BankServDealerOPFather
{
  private static final long serialVersionUID = -6129527291055360595L;

  public OP_BankServ4010(BankServIPFather in)
  {
    super(in);
  }
}
