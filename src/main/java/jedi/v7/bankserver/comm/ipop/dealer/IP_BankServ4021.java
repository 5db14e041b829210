/*
 * A stream order query with an all flag, which the class note ties to covering every bank, and an
 * integer stream state.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

/**
 * 查询流水订单
 * 可以指定查询所有银行的流水订单
 */
public class IP_BankServ4021 extends BankServDealerIPFather
{
  private static final long serialVersionUID = 186090773549587361L;

  private boolean all;

  public boolean isAll()
  {
    return all;
  }

  public void setAll(boolean value)
  {
    all = value;
  }

  /**
   * Because this is an int, a state that was never set reads as 0.
   */
  private int streamState;

  public int getStreamState()
  {
    return streamState;
  }

  public void setStreamState(int value)
  {
    streamState = value;
  }
}
