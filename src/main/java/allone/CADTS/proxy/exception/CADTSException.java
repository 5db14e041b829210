package allone.CADTS.proxy.exception;

/**
 * Thrown when a CADTS transfer fails: errCode names the fault, message tells of it.
 */
public class CADTSException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private String errCode;
	private String message;

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
