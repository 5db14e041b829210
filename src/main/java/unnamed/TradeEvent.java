/*
 * Bus event named NAME_TRADERETURN that pairs a trade request with its response and copies the
 * request ID, success flag and error code at construction.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class TradeEvent extends AppEvent {
	private String requestId;
	private boolean succeeded;
	private String errorCode;
	private OPFather response;
	private IPFather request;

	public TradeEvent(IPFather request, OPFather response) {
		super("NAME_TRADERETURN");
		this.request = request;
		this.response = response;
		// Request and response must both be non-null, because their fields are read here.
		this.requestId = request.get_ID();
		this.succeeded = response.isSucceed();
		this.errorCode = response.getErrCode();
	}

	public String getRequestId() {
		return requestId;
	}

	public boolean isSucceeded() {
		return succeeded;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public OPFather getResponse() {
		return response;
	}

	public IPFather getRequest() {
		return request;
	}
}
