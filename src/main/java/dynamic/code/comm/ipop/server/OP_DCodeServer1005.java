/*
 * Holds the server's answer about one token: an int state plus request and expiry times. The
 * request it answers goes to the parent constructor.
 */
package dynamic.code.comm.ipop.server;

import java.util.Date;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

/**
 * Answer to IP_DCodeServer1005: the token's state, when it was requested and when it expires.
 */
public class OP_DCodeServer1005 extends OPFather4DCode {
	private static final long serialVersionUID = 1L;
	/**
	 * No named values for state appear here; it reads 0 until setState is called.
	 */
	private int state;
	/**
	 * Both Date fields start null and are stored and returned by reference, so changing a Date
	 * after passing it in or reading it also changes this answer.
	 */
	private Date requestTime;
	private Date expiredTime;

	public OP_DCodeServer1005(IPFather4DCode code) {
		super(code);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public Date getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(Date requestTime) {
		this.requestTime = requestTime;
	}

	public Date getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(Date expiredTime) {
		this.expiredTime = expiredTime;
	}
}
