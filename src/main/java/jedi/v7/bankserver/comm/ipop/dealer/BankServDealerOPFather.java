/*
 * Base class for dealer reply messages. Each reply is built from the request it answers, which is
 * passed unchanged to the superclass constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.BankServOPFather;

/** BankServ 与operator Dealer交互时序的父消息类
 *
 */
public class BankServDealerOPFather extends BankServOPFather
{
  private static final long serialVersionUID = -372437042290115818L;

  public BankServDealerOPFather(BankServIPFather ipObj)
  {
    super(ipObj);
  }
}
