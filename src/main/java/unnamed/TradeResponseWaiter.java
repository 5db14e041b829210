/*
 * Blocks a caller until another thread delivers a trade response or an error, then returns the
 * response or throws a CADTSException. All state is guarded by the instance's monitor, and
 * setResponse, setError and setErrorCode record the outcome and wake waiters through
 * notifyWaiters. A result delivered before waitForResponse is called is kept, so the wait is
 * skipped.
 */
package unnamed;

import allone.CADTS.comm.CADTSErr;
import allone.CADTS.comm.CADTSTradeIPData;
import allone.CADTS.comm.CADTSTradeOPData;
import allone.CADTS.proxy.exception.CADTSException;

public class TradeResponseWaiter {

	private boolean responded = false;

	private boolean timedOut = false;

	private boolean succeeded = false;

	private String dataSerialId;

	private CADTSTradeOPData tradeResponse = null;
	
	private String errorCode;

	public TradeResponseWaiter() {
		super();
		this.responded = false;
	}

	/**
	 * The serial ID is stored only for use in error messages.
	 */
	public synchronized CADTSTradeOPData waitForResponse(
			CADTSTradeIPData tradeData, long timeoutMillis) {

		this.dataSerialId = tradeData.getDataSerialID();
		long t1 = System.currentTimeMillis();
		try 
		{
			if (!responded) 
			{
				// cleared by notifyWaiters() if a response arrives before the wait ends
				this.timedOut = true;
				// A zero or negative timeout waits with no time limit.
				if(timeoutMillis <= 0)
					wait();
				else
					wait(timeoutMillis);
			}
		} catch (Exception ex) {
			// An interrupted wait becomes an ERR_OTHER exception that carries the serial ID.
			CADTSException cadtsEx = new CADTSException();
			cadtsEx.setErrCode("ERR_OTHER");
			cadtsEx.setMessage("CADTS data wait err!Interrupted!Data ID="
					+ dataSerialId + ",ex=" + ex.toString());
			throw cadtsEx;
		}
		// timedOut is still true only if the wait ended without any delivery.
		if (timedOut) 
		{
			CADTSException cadtsEx1 = new CADTSException();
			cadtsEx1.setErrCode("ERR_TIMEOUT");
			cadtsEx1.setMessage("CADTS data wait timed out! Data ID=" + dataSerialId + ",Timeout="
					+ timeoutMillis + ", trade used time=" +
					(System.currentTimeMillis() - t1) + "ms");
			throw cadtsEx1;
		}
		// A delivered error throws with the code that was delivered.
		if (!succeeded) 
		{
			CADTSException cadtsEx2 = new CADTSException();
			cadtsEx2.setErrCode(errorCode);
			cadtsEx2.setMessage("CADTS trade failed! Data ID=" + dataSerialId + ",errCode=" + errorCode);
			throw cadtsEx2;
		}
		return tradeResponse;
	}

	public synchronized void setResponse(CADTSTradeOPData responseData) 
	{
		this.succeeded = true;
		this.tradeResponse = responseData;
		notifyWaiters();
	}

	public synchronized void setError(CADTSErr err) 
	{
		this.succeeded = false;
		this.errorCode = err.getErrCode();
		notifyWaiters();
	}
	
	public synchronized void setErrorCode(String errCode) 
	{
		this.succeeded = false;
		this.errorCode = errCode;
		notifyWaiters();
	}

	private synchronized void notifyWaiters() {
		this.responded = true;
		this.timedOut = false;
		notifyAll();
	}
}
