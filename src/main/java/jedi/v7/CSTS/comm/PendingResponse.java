/*
 * Hands one response from a setting thread to a waiting reader: getResponse blocks on this
 * object's monitor until setResponse or markNetError stores a response and calls notifyAll, or
 * until the timeout passes, when a failed timeout response is built instead.
 */
package jedi.v7.CSTS.comm;

import allone.NewsServer.reqRes.param.RequestFather;
import allone.NewsServer.reqRes.param.ResponseFather;

public class PendingResponse {
	private RequestFather request;
	private ResponseFather response;
	private String hashId;

	/**
	 * Three minutes: 1000 ms times 60 times 3 gives 180000 ms.
	 */
	private final static long TIMOUT_TIME = 1000L * 60 * 3;

	public PendingResponse(RequestFather reqMeta) {
		this.request = reqMeta;
		hashId = reqMeta.getHashId();
	}

	public synchronized ResponseFather getResponse() {
		if (response != null) {
			return response;
		} else {
			try {
				this.wait(TIMOUT_TIME);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (response == null) {
				// Stored in the field, so later calls return this same timeout response without
				// waiting again.
				response = new ResponseFather(request);
				response.setSccuess(false);
				response.setErrorCode("ERR_Timeout");
				response.setErrorMessage("CSTS query news timedout!");
				return response;
			}
			return response;
		}
	}

	public synchronized void setResponse(ResponseFather response) {
		this.response = response;
		this.notifyAll();
	}

	public synchronized void markNetError() {
		response = new ResponseFather(request);
		response.setSccuess(false);
		response.setErrorCode("ERR_NetErr");
		response.setErrorMessage("CSTS query news net err!");
		this.setResponse(response);
	}

	public String getHashId() {
		return hashId;
	}
}
