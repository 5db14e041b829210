/*
 * Carries a sid, an md5 string and two timestamps, requestTime and registerTime, on a
 * BasicData4DCode subclass with plain accessors and no checks.
 */
package dynamic.code.comm.db;

import java.util.Date;

public class Register extends BasicData4DCode{	
	private static final long serialVersionUID = 1933377031356321554L;
	private String sid;
	private String md5;
	/**
	 * The setters keep the Date object they are given, so if a caller later changes that Date,
	 * this object's value changes too.
	 */
	private Date requestTime;
	private Date registerTime;
	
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
	
}
