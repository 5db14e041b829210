/*
 * Holds the success flag, error code and error message shared by every result type; BankService2
 * fills them from the server reply or from its own prechecks.
 */
package unnamed;

public class BaseResult {

	private boolean succeed;

	private String errCode;

	private String errMessage;

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

}
