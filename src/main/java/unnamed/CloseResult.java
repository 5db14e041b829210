package unnamed;

import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;

/**
 * Outcome of closing tickets against each other through TradeFacade. Status 0 is done (the order
 * history, with the closed tickets, is set); a failed request keeps the initial -1 and carries
 * the server's error code and message.
 */
public class CloseResult {

	private int status = -1;

	private String errorCode;

	private String errorMessage;

	private TOrderHis4CFD orderHistory;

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

	public TOrderHis4CFD getOrderHistory() {
		return orderHistory;
	}

	public void setOrderHistory(TOrderHis4CFD orderHistory) {
		this.orderHistory = orderHistory;
	}
}
