/*
 * Holds the news server's answer to one RequestFather. The constructor copies the request's id and
 * hashId so the answer can be matched to its request. The success flag and the error fields are
 * filled in afterwards through setters, and toString sums up all four.
 */
package allone.NewsServer.reqRes.param;

import java.io.Serializable;

/**
 * Base of the answers of the news server. It is built from its request and keeps the request's
 * id and hashId.
 */
public class ResponseFather implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String hashId;
	/**
	 * Stays false until setSccuess(true) is called, so a response nobody marks reads as failed.
	 */
	private boolean sccuess;
	private String errorCode;
	private String errorMessage;

	public ResponseFather(RequestFather request) {
		id = request.getId();
		hashId = request.getHashId();
	}

	public String getId() {
		return id;
	}

	public String getHashId() {
		return hashId;
	}

	public boolean isSccuess() {
		return sccuess;
	}

	public void setSccuess(boolean sccuess) {
		this.sccuess = sccuess;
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

	public String toString() {
		return "ID=" + id + ",Sccuess=" + sccuess + ",ErrorCode=" + errorCode + ",ErrorMessage=" + errorMessage;
	}
}
