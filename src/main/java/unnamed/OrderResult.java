package unnamed;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/**
 * Outcome of an entry, stop or modify order sent through TradeFacade. Status 0 is accepted (the
 * order is set); a failed request keeps the initial -1 and carries the server's error code and
 * message.
 */
public class OrderResult {

	private int status = -1;

	private String errorCode;

	private String errorMessage;

	private TOrders4CFD order;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The status under the name the result panels read.
	 */
	public int getReturnCode() {
		return status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public TOrders4CFD getOrder() {
		return order;
	}

	public void setOrder(TOrders4CFD order) {
		this.order = order;
	}
}
