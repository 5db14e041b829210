/*
 * Pairs one trade request with its eventual reply, so one thread can block while another delivers
 * it. awaitResponse waits on this object's monitor until setResponse, onTimeout or onNetError
 * stores a reply and calls notifyAll. If the timeout passes first, it returns a new failed reply
 * with code ERR_Timeout.
 */
package allone.QT.v01.DSTS.comm;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

/**
 * 交易 Future
 */
public class TradeFuture
{
  /** 超时毫秒数(默认60秒) */
  private long timeoutMillis = 60 * 1000;
  
  /** 请求ID */
  private String hashId;
  
  /** 交易请求 */
  private IPFather4QT request;
  
  /** 交易响应 */
  private OPFather4QT response;
  
  private TradeListener listener;
  
  
  public TradeFuture(IPFather4QT request, long timeoutMillis, TradeListener listener)
  {
    // A zero or negative timeout keeps the 60-second default.
    if (timeoutMillis > 0)
    {
      this.timeoutMillis = timeoutMillis;
    }
    this.request = request;
    // The hash ID is read from the request here, so the request must not be null.
    this.hashId = request.get_HashID();
    this.listener = listener;
  }
  
  
  public synchronized OPFather4QT awaitResponse()
  {
    if (response != null)
    {
      return response;
    }
    try
    {
      // Waiting releases the monitor so setResponse can enter. An interrupt is only logged, then
      // falls through to the null check.
      wait(timeoutMillis);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    if (response == null)
    {
      // This timeout reply is returned but not stored, so a later setResponse still records the
      // delivered reply.
      OPFather4QT opFather = new OPFather4QT(this.request);
      opFather.setSucceed(false);
      opFather.setErrCode("ERR_Timeout");
      opFather.setErrMessage("trade timedout!");
      return opFather;
    }
    return response;
  }
  
  
  public synchronized void setResponse(OPFather4QT response)
  {
    this.response = response;
    notifyAll();
  }
  
  
  public synchronized void onTimeout()
  {
    OPFather4QT opFather = new OPFather4QT(this.request);
    opFather.setSucceed(false);
    opFather.setErrCode("ERR_Timeout");
    opFather.setErrMessage("trade timedout!");
    setResponse(opFather);
  }
  
  
  public synchronized void onNetError()
  {
    // 已有响应时只唤醒等待的线程，否则以网络错误作为响应
    if (response != null)
    {
      this.notifyAll();
    }
    else
    {
      response = new OPFather4QT(this.request);
      response.setSucceed(false);
      response.setErrCode("ERR_NetErr");
      response.setErrMessage("net err!");
      setResponse(response);
    }
  }
  
  
  public String getHashId()
  {
    return hashId;
  }
  
  
  public IPFather4QT getRequest()
  {
    return request;
  }
  
  
  public TradeListener getListener()
  {
    return listener;
  }
  
  
}
