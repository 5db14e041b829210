package jedi.v7.CSTS.comm;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Waits for the reply of one request sent to the CSTS gateway. The reply is matched by the
 * request's _HashID.
 */
public class PendingOperation {
	private IPFather request;
	private OPFather result;
	private String hashId;

	/**
	 * 1000 * 60 * 3 = 180000 ms, so a caller waits at most three minutes.
	 */
	private final static long TIMOUT_TIME = 1000L * 60 * 3;

	public PendingOperation(IPFather request) {
		this.request = request;
		hashId = request.get_HashID();
	}

	/**
	 * Blocks until setResult or cancel supplies a result, or the timeout passes. A timeout failure
	 * is stored, so later calls return it at once.
	 */
	public synchronized OPFather waitResult() {
		if (result == null) {
			try {
				this.wait(TIMOUT_TIME);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (result == null) {
				result = new OPFather(request);
				result.setSucceed(false);
				result.setErrCode("ERR_Timeout");
				result.setErrMessage("CSTS operation timedout!");
			}
		}
		return result;
	}

	public synchronized void setResult(OPFather result) {
		this.result = result;
		this.notifyAll();
	}

	/**
	 * Ends the wait with a net error, for when the connection closes.
	 */
	public synchronized void cancel() {
		if (result != null)
			return;
		OPFather failed = new OPFather(request);
		failed.setSucceed(false);
		failed.setErrCode("ERR_NetErr");
		failed.setErrMessage("CSTS operation net err!");
		this.setResult(failed);
	}

	public String getHashId() {
		return hashId;
	}
}
