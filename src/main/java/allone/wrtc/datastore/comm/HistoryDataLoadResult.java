/*
 * Carries the data type and success flag fixed at construction, plus an error code and message
 * that may be added later.
 */
package allone.wrtc.datastore.comm;

/**
 * Outcome of one history data load.
 */
public class HistoryDataLoadResult implements QuoteInterface {
	private static final long serialVersionUID = 1L;

	private HistoryDataType historyDataType;
	private boolean succeed;
	/**
	 * errorCode stays 0 and errorMessage stays null unless set, even for a failed result.
	 */
	private int errorCode;
	private String errorMessage;

	public HistoryDataLoadResult(HistoryDataType historyDataType, boolean succeed) {
		this.historyDataType = historyDataType;
		this.succeed = succeed;
	}

	public boolean isSucceed() {
		return succeed;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
