package allone.wrtc.datastore.exception;

/**
 * A history data request that cannot be served (code 0 failure, 1 no data, 2 unknown
 * instrument, 3 cycle not handled).
 */
public class RequestHistoryDataException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private int errorCode;

	public RequestHistoryDataException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
