/*
 * Holds a numeric id and a curSid string on a BasicData4DCode subclass, read and written only
 * through plain getters and setters.
 */
package dynamic.code.comm.db;

public class CurSid extends BasicData4DCode{	
	private static final long serialVersionUID = -695604728672489956L;
	private long id;
	private String curSid;
	
	public long getId(){ return id;}
	public void setId( long id ){this.id=id;}
	
	public String getCurSid() {
		return curSid;
	}
	public void setCurSid(String curSid) {
		this.curSid = curSid;
	}
	
}
