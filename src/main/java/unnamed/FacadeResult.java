package unnamed;

/**
 * Outcome of a request sent through TradeFacade: the status, which a failed request keeps at the
 * initial -1, and the server's error code and message.
 */
public abstract class FacadeResult {

	private int status = -1;

	private String errorCode;

	private String errorMessage;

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
}
