/*
 * Holds the same fields as Register (a sid, an md5 string, requestTime and registerTime) plus an
 * abandonTime Date. It extends BasicData4DCode rather than Register, so the shared fields are
 * declared again here and filled separately.
 */
package dynamic.code.comm.db;

import java.util.Date;

public class RegisterHis extends BasicData4DCode{	
	private static final long serialVersionUID = 5562487060104291238L;
	private String sid;
	private String md5;
	private Date requestTime;
	private Date registerTime;
	/**
	 * This stays null until setAbandonTime is called, because nothing else in this class assigns
	 * it.
	 */
	private Date abandonTime;
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	
	public String getMd5(){ return md5;}
	public void  setMd5( String md5 ){this.md5=md5;}
	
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
	public Date getAbandonTime(){ return abandonTime;}
	public void setAbandonTime( Date abandonTime ){this.abandonTime=abandonTime;}
	
}
