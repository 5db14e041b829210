/*
 * Holds a sid, a pin string, and requestTime and registerTime dates on a BasicData4DCode subclass,
 * using plain accessors.
 */
package dynamic.code.comm.db;

import java.util.Date;

public class RequestHis extends BasicData4DCode{	
	private static final long serialVersionUID = -3401937048780809780L;
	private String sid;
	/**
	 * The value is stored exactly as given, including null, because no format or length is
	 * enforced here.
	 */
	private String pin;
	private Date requestTime;
	private Date registerTime;
	
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	
	public String getPin(){ return pin;}
	public void  setPin( String pin ){this.pin=pin;}
	
	public Date getRequestTime() {
		return requestTime;
	}
	public void setRequestTime(Date requestTime) {
		this.requestTime = requestTime;
	}
	public Date getRegisterTime() {
		return registerTime;
	}
	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}
}
