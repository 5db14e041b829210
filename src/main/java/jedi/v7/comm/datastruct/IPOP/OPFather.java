package jedi.v7.comm.datastruct.IPOP;

import java.io.Serializable;

/**
 * Base of every reply (output packet) of the trade protocol. It is built from its request and keeps
 * the request's _ID and _HashID, so the sender can match it.
 */
public class OPFather implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _ID;
	private String _HashID;
	private long _tradeUsedTime;
	private boolean succeed;
	private String errCode;
	private String errMessage;

	public OPFather(IPFather father) {
		_ID = father.get_ID();
		_HashID = father.get_HashID();
	}

	public String get_ID() {
		return _ID;
	}

	public String get_HashID() {
		return _HashID;
	}

	public long get_tradeUsedTime() {
		return _tradeUsedTime;
	}

	public void set_tradeUsedTime(long tradeUsedTime) {
		_tradeUsedTime = tradeUsedTime;
	}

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

	public String toString() {
		return "OPID=" + _ID + ",Succeed=" + succeed + ",ErrCode=" + errCode + ",ErrMessage=" + errMessage;
	}
}
